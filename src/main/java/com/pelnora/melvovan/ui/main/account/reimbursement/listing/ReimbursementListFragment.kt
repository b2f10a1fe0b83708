/*
 * Shows a list of reimbursements with a toolbar, pull-to-refresh, a new-reimbursement button, a
 * filter button, an empty-state group and a Compose error screen. Data comes from the
 * activity-scoped ReimbursementViewModel. onViewCreated registers observers for the list, the
 * loading state and errors, and it starts the first load unless the activity already has a
 * selected reimbursement. A filter change arrives as a fragment result, which hides the list,
 * updates the toolbar filter icon and reloads with refresh set. Click, scroll and refresh handling
 * lives in separate listener classes that receive this fragment. showError and
 * updateButtonConstraints switch the layout to the error view and reposition the button.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.account.reimbursement.ReimbursementActivity
import app.databinding.ReimbursementListBinding
import app.databinding.LayoutToolbarCommonBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.dpToPx
import app.network.error.getDrawableCompat
import app.handlers.BackNavigationClickListener
import app.handlers.ErrorStateHandler
import app.handlers.NavigationClickListener
import app.handlers.OpenFilterClickListener
import app.handlers.ReimbursementListObserver
import app.handlers.ReimbursementRefreshListener
import app.handlers.ReimbursementScrollListener
import app.handlers.ReimbursementStateObserver
import utils.DebounceClickListener
import reimbursement.ReimbursementViewModel

class ReimbursementListFragment : BaseFragment<ReimbursementListBinding>() {

    /**
     * Scoped to the hosting activity, so this instance and its statusFilter are shared with any
     * other fragment of the same activity that uses activityViewModels.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException. Each time the view is recreated, a new adapter
     * replaces the old one.
     */
    lateinit var adapter: ReimbursementAdapter


    /*
     *ViewBinding
     */

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReimbursementListBinding {
        // The fragment's own layoutInflater is used with a null parent, so any layout_ attributes
        // on the XML root are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_reimbursement_list, null, false)
        // The root must be a ConstraintLayout; the same object fills both the root slot and the
        // constraintLayout slot of the binding.
        val constraintLayout = view as ConstraintLayout
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.errorComposeView
        val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (errorComposeView != null) {
            id = R.id.ll
            // Some lookups, such as ll, noReimbursementImg, noReimbursementMsgTv,
            // noReimbursementTitleTv and scrollView, only check that the view is present. Their
            // views are not stored in the binding, yet a missing one still ends at the throw with
            // its own id.
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.newReimbursementBtn
                val newReimbursementBtn = ViewBindings.findChildViewById<Button>(view, id)
                if (newReimbursementBtn != null) {
                    id = R.id.noReimbursementGrp
                    val noReimbursementGrp = ViewBindings.findChildViewById<Group>(view, id)
                    if (noReimbursementGrp != null) {
                        id = R.id.noReimbursementImg
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.noReimbursementMsgTv
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.noReimbursementTitleTv
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.refresh
                                    val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                                    if (refresh != null) {
                                        id = R.id.reimbursementRv
                                        val reimbursementRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (reimbursementRv != null) {
                                            id = R.id.scrollView
                                            if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                                id = R.id.shimmer_view_container
                                                val shimmerViewContainer =
                                                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                                if (shimmerViewContainer != null) {
                                                    id = R.id.toolbar
                                                    val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                                    if (toolbarView != null) {
                                                        val toolbar = LayoutToolbarCommonBinding.bind(toolbarView)
                                                        return ReimbursementListBinding(
                                                            constraintLayout,
                                                            constraintLayout,
                                                            errorComposeView,
                                                            newReimbursementBtn,
                                                            noReimbursementGrp,
                                                            refresh,
                                                            reimbursementRv,
                                                            shimmerViewContainer,
                                                            toolbar
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        // The fragment must be hosted by a ReimbursementActivity, since the cast below throws
        // ClassCastException for any other host; the component value that is read is discarded.
        super.onAttach(context)
        // Fails when the hosting activity has not set up its component
        (activity as ReimbursementActivity).reimbursementComponent
    }

    /**
     * Gives other code in the same module access to the shared view model.
     */
    internal fun getViewModel() = viewModel

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any view exists, on the parent
        // FragmentManager under the key on_filter_change. The result bundle is ignored, and the
        // new filter is read from the shared view model instead.
        setFragmentResultListener("on_filter_change") { _, _ ->
            binding?.let {
                with(it) {
                    reimbursementRv.isVisible = false
                }
                // Any non-null filter selects the applied icon; only null brings back the plain
                // filter icon.
                val icon = if (viewModel.statusFilter != null) R.drawable.ic_filter_applied else R.drawable.ic_filter
                it.toolbar.notifications.setImageDrawable(
                    getDrawableCompat(requireContext(), icon)
                )
                // This is the same refresh = true load that onViewCreated starts on first display.
                viewModel.loadReimbursements(refresh = true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's notifications image is reused as the filter button and starts with the
        // plain filter icon; the result listener above swaps it later.
        binding?.toolbar?.toolbarTitleText?.setText(R.string.reimbursement)
        binding?.toolbar?.notifications?.isVisible = true
        binding?.toolbar?.notifications?.setImageDrawable(
            getDrawableCompat(requireContext(), R.drawable.ic_filter)
        )
        binding?.let {
            it.refresh.setOnRefreshListener(ReimbursementRefreshListener(it, this))
            it.newReimbursementBtn.setOnClickListener(NavigationClickListener(this, DEFAULT_VALUE))
            it.toolbar.backButton.setOnClickListener(
                BackNavigationClickListener(
                    this,
                    DEFAULT_VALUE
                )
            )
            it.toolbar.notifications.setOnClickListener(
                DebounceClickListener(
                    1000,
                    View.OnClickListener(OpenFilterClickListener(fragment = this))
                )
            )
        }

        // The adapter gets a ReimbursementClickListener that holds this fragment, and the scroll
        // listener is added before the adapter is attached.
        adapter = ReimbursementAdapter(ReimbursementClickListener(this))
        binding?.let {
            it.reimbursementRv.addOnScrollListener(
                ReimbursementScrollListener(this)
            )
            it.reimbursementRv.adapter = adapter
        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered afresh, without duplicates, when it is recreated.
        viewModel.reimbursements.observe(viewLifecycleOwner, ReimbursementListObserver(this))
        viewModel.state.observe(viewLifecycleOwner, ReimbursementStateObserver(this))
        viewModel.errorState.observe(viewLifecycleOwner, ErrorStateHandler(this))

        val activity = requireActivity() as ReimbursementActivity
        // The first load runs only when the activity has no selected reimbursement. Otherwise the
        // observers show whatever values the view model already holds.
        if (activity.selectedReimbursement == null) {
            viewModel.loadReimbursements(refresh = true)
        }
    }

    /*
     * Error
     */

    internal fun showError(
        e: ApiError,
        message: String,
        title: String
    ) {
        // The list, the empty-state group and the new-reimbursement button are hidden so that only
        // the error screen shows. Hiding a Group hides every view it references. Nothing happens
        // when the binding is not available.
        binding?.let { binding ->
            binding.reimbursementRv.isVisible = false
            binding.noReimbursementGrp.isVisible = false
            binding.newReimbursementBtn.isVisible = false
            binding.errorComposeView.isVisible = true
            // Each call replaces the previous Compose content, and the retry action is built from
            // the ApiError that was passed in.
            binding.errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    subtitle = message,
                    onRetryAction = RetryAction(e)
                )
            }
        }
    }

    fun updateButtonConstraints() {
        binding?.let { binding ->
            val constraintSet = ConstraintSet()
            // Cloning the current constraints means only the button's top and bottom anchors
            // change; everything else keeps its current constraints.
            constraintSet.clone(binding.constraintLayout)
            // With the empty state showing, the button sits a 30.dpToPx margin below the message
            // text. Otherwise its bottom is tied to the bottom of the layout with the same margin.
            if(binding.noReimbursementGrp.isVisible) {
                // Each branch clears the opposite anchor first. If top and bottom were both left
                // set, the constraints would hold the button between the two targets instead of at
                // one fixed edge.
                constraintSet.clear(R.id.newReimbursementBtn, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    R.id.newReimbursementBtn, ConstraintSet.TOP,
                    R.id.noReimbursementMsgTv, ConstraintSet.BOTTOM, 30.dpToPx
                )
            } else {
                constraintSet.clear(R.id.newReimbursementBtn, ConstraintSet.TOP)
                constraintSet.connect(
                    R.id.newReimbursementBtn, ConstraintSet.BOTTOM,
                    R.id.constraintLayout, ConstraintSet.BOTTOM, 30.dpToPx
                )
            }
            // The edited set is written back to the layout, which then places the button by its
            // new anchors.
            constraintSet.applyTo(binding.constraintLayout)
        }
    }

    companion object {
        /**
         * Zero, passed as an argument to the new-reimbursement and back navigation listeners.
         */
        const val DEFAULT_VALUE = 0
    }
}
