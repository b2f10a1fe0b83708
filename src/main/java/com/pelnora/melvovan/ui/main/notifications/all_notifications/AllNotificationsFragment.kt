/*
 * Shows the notification list, the shift request entry and error or empty states, all driven by
 * the activity-scoped NotificationsViewModel. createBinding checks every required view in turn and
 * builds the binding from them. onViewCreated then attaches click, scroll and refresh handlers and
 * registers LiveData observers; these are separate handler classes built with this fragment and
 * often the binding. openShiftRequests either navigates or shows a dialog, and showError swaps the
 * list for a Compose error screen. Each onResume starts an update check and reloads the
 * notifications.
 */
package com.pelnora.melvovan.ui.main.notifications.all_notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import clicks.FragmentActionClickListener
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import app.databinding.NotificationsBinding
import app.databinding.LayoutToolbarCommonBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.notifications.handlers.AllNotificationsErrorHandler
import app.notifications.handlers.ClickListener
import app.notifications.handlers.ListStateLambda
import app.notifications.handlers.LoadingVisibilityLambda
import app.notifications.handlers.NotificationItemClickListener
import app.notifications.handlers.NotificationsListLambda
import app.notifications.handlers.RefreshListener
import app.notifications.handlers.RequestCountLambda
import app.notifications.handlers.ScrollChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.navigation.NavigationHelper
import app.notifications.NotificationAdapter
import app.notifications.NotificationsViewModel
import app.notifications.UpdateCheckCoroutine
import toolbar.ToolbarClickListener

class AllNotificationsFragment : BaseFragment<NotificationsBinding>() {

    val viewModel: NotificationsViewModel by activityViewModels()

    lateinit var adapter: NotificationAdapter

    /**
     * Looks up the views in a fixed order, storing each id before its lookup. On the first missing
     * view the run block exits early with id still naming that view, and the method throws. For
     * example, a layout without refreshTv throws with the resource name of R.id.refreshTv. The
     * divider, separator and the three noNotificationFound views are only checked for presence and
     * are not kept in the binding.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): NotificationsBinding {
        val view = inflater.inflate(R.layout.fragment_all_notifications, container, false)
        // Each lookup records its id so that a missing view can be reported
        var id = R.id.divider
        run {
            if (ViewBindings.findChildViewById<View>(view, R.id.divider) == null) return@run
            id = R.id.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView) ?: return@run
            id = R.id.include
            val includeView = ViewBindings.findChildViewById<View>(view, R.id.include) ?: return@run
            val include = LayoutToolbarCommonBinding.bind(includeView)
            id = R.id.noNotificationFoundImg
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.noNotificationFoundImg) == null) return@run
            id = R.id.noNotificationFoundMsgTv
            if (ViewBindings.findChildViewById<TextView>(view, R.id.noNotificationFoundMsgTv) == null) return@run
            id = R.id.noNotificationFoundTitleTv
            if (ViewBindings.findChildViewById<TextView>(view, R.id.noNotificationFoundTitleTv) == null) return@run
            id = R.id.noNotificationsFoundGrp
            val noNotificationsFoundGrp =
                ViewBindings.findChildViewById<Group>(view, R.id.noNotificationsFoundGrp) ?: return@run
            id = R.id.notificationLayout
            val notificationLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.notificationLayout) ?: return@run
            id = R.id.refresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh) ?: return@run
            id = R.id.refreshLv
            val refreshLv = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.refreshLv) ?: return@run
            id = R.id.refreshTv
            val refreshTv = ViewBindings.findChildViewById<TextView>(view, R.id.refreshTv) ?: return@run
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView) ?: return@run
            id = R.id.separator
            if (ViewBindings.findChildViewById<View>(view, R.id.separator) == null) return@run
            id = R.id.shift_request_shimmer_container
            val shiftRequestShimmerContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shift_request_shimmer_container)
                    ?: return@run
            id = R.id.shiftRequestTv
            val shiftRequestTv = ViewBindings.findChildViewById<TextView>(view, R.id.shiftRequestTv) ?: return@run
            id = R.id.shiftRequestsLayout
            val shiftRequestsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.shiftRequestsLayout) ?: return@run
            id = R.id.shimmer_view_container
            val shimmerViewContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view_container) ?: return@run
            id = R.id.staffingGrp
            val staffingGrp = ViewBindings.findChildViewById<Group>(view, R.id.staffingGrp) ?: return@run
            id = R.id.todayRv
            val todayRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.todayRv) ?: return@run
            // Because run is inline, this return leaves createBinding itself, so the throw below
            // runs only after a failed lookup. The root must be a ConstraintLayout or the cast
            // throws.
            return NotificationsBinding(
                view as ConstraintLayout,
                errorComposeView,
                include,
                noNotificationsFoundGrp,
                notificationLayout,
                refresh,
                refreshLv,
                refreshTv,
                scrollView,
                shiftRequestShimmerContainer,
                shiftRequestTv,
                shiftRequestsLayout,
                shimmerViewContainer,
                staffingGrp,
                todayRv
            )
        }
        // getResourceName gives the full "package:type/entry" name, which makes the error message
        // readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, nothing is wired and no observers are registered.
        val binding = binding ?: return

        binding.include.toolbarTitleText.text = getString(R.string.notifications)

        // The adapter is created before todayRv receives it, and the click listener gets the
        // binding so that item clicks can reach views.
        adapter = NotificationAdapter(NotificationItemClickListener(binding, this))

        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

        binding.todayRv.adapter = adapter

        binding.refresh.setOnRefreshListener(RefreshListener(binding, this))

        binding.shiftRequestsLayout.setOnClickListener(FragmentActionClickListener(this, 1))
        binding.include.backButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding.refreshTv.setOnClickListener(ClickListener(this, DEFAULT_POSITION))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the view model lives on with the activity.
        viewModel.loading.observe(viewLifecycleOwner, LoadingVisibilityLambda(this)::invoke)

        viewModel.uiState.observe(viewLifecycleOwner, ListStateLambda(this)::invoke)

        viewModel.count.observe(viewLifecycleOwner, RequestCountLambda(binding, this)::invoke)

        viewModel.notifications.observe(viewLifecycleOwner, NotificationsListLambda(this)::invoke)

        viewModel.error.observe(viewLifecycleOwner, AllNotificationsErrorHandler(this)::invoke)

        // The staffing group is shown only for the saved user id "AN" and hidden for any other
        // value, including null.
        binding.staffingGrp.visibility = if (viewModel.getSavedUserId() == "AN") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A positive count navigates by user id: "IN" uses openShiftRequests and "AN" uses
     * openShiftRequestsAgency, while any other id does nothing. A count of zero or below shows a
     * not-found dialog instead. For example, count 3 with "AN" opens the agency action, and count
     * 0 shows the dialog for any id.
     */
    fun openShiftRequests(shiftRequestCount: Int) {
        if (shiftRequestCount > 0) {
            val savedUserId = viewModel.getSavedUserId()
            if (savedUserId == "IN") NavigationHelper.navigateToAction(
                R.id.openShiftRequests,
                findNavController()
            )
            else if (savedUserId == "AN") NavigationHelper.navigateToAction(
                R.id.openShiftRequestsAgency,
                findNavController()
            )
        } else {
            ErrorDialog(
                context = requireContext(),
                title = R.string.shift_request_not_found,
                positiveBtnText = R.string.close,
                icon = R.drawable.ic_doc_rejected
            ).show()
        }
    }

    /**
     * Hides the list and its layout and shows the Compose error screen. It clears the
     * notifications value, which notifies that LiveData's observers with null. LiveData's value
     * setter must run on the main thread. Retry calls e.retry only when it is non-null, so
     * otherwise the button does nothing.
     */
    fun showError(
        e: ApiError,
        title: String?,
        message: String?
    ) {
        val binding = binding ?: return
        binding.errorComposeView.isVisible = true
        binding.notificationLayout.isGone = true
        binding.todayRv.isGone = true
        viewModel.notifications.value = null
        // Each call replaces the previous composition, so only the latest error's title, message
        // and retry action are shown.
        binding.errorComposeView.setContent {
            ErrorScreen(
                message,
                title,
                onRetry = {
                    e.retry?.invoke()
                }
            )
        }
    }

    /**
     * Runs on every resume, including return from a shift request screen, so the list is refreshed
     * each time the fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // Hides any empty state from the previous load before the new results arrive.
        binding.noNotificationsFoundGrp.isGone = true
        // The update check runs in viewModelScope on the IO dispatcher, so it lasts until the view
        // model is cleared. Because launch returns at once, loadNotifications does not wait for
        // it.
        viewModel.viewModelScope.launch(
            context = Dispatchers.IO,
            block = UpdateCheckCoroutine(viewModel)
        )
        viewModel.loadNotifications(true)
    }

    /**
     * A companion object to hold static fields
     */
    companion object {
        /**
         * Passed to the ClickListener on refreshTv.
         */
        const val DEFAULT_POSITION = 0
    }
}
