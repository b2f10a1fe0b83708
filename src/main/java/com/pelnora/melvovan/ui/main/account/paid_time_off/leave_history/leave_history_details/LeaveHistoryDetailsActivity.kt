/*
 * Shows one leave request's details. onCreate fills the session manager, navigator and view model
 * factory from the leave history component and inflates the layout into a CalendarMonth binding.
 * It then sets up the toolbar and the cancel button, and hooks five PtoViewModel LiveData streams
 * to handler objects before it starts loading the details in the background. The "leave_id" extra
 * is copied into the view model before the load coroutine is launched, so the load sees that id.
 * The companion's bindStatus helpers write a string and a color into the status row.
 */
package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import facility.OnClickDispatcher
import databinding.CalendarMonth
import app.databinding.DescriptionItemBinding
import app.databinding.LayoutToolbarCommonBinding
import app.dashboard.LeaveHistoryComponentImpl
import javax.inject.Inject
import app.leavehistory.LeaveHistoryClickListener
import app.leavehistory.LeaveHistoryDetailsBinder
import app.leavehistory.LeaveHistoryErrorHandler
import app.leavehistory.LeaveHistoryLoadingObserver
import app.leavehistory.LeaveHistorySnackbarHandler
import app.leavehistory.LeaveHistoryStateObserver
import app.pto.LoadDetailsLambda
import app.pto.PtoViewModel
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class LeaveHistoryDetailsActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * viewModels is lazy, so the factory lambda runs only on first access; factory must already be
     * assigned (in onCreate, before super) by the time the observers below touch viewModel.
     */
    val viewModel: PtoViewModel by viewModels { factory }

    /**
     * Assigned once in onCreate from the resolved views; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CalendarMonth

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are filled by hand from the component and set before super.onCreate, so
        // they are in place by the time the base class's onCreate runs.
        val appComponentImpl = component.leaveHistoryComponent().appComponentImpl
        val leaveHistoryComponent = LeaveHistoryComponentImpl(appComponentImpl)
        sessionManager = appComponentImpl.sessionManagerProvider.get()
        navigator = appComponentImpl.navigatorProvider.get()
        factory = leaveHistoryComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the tree is attached only by
        // setContentView further down.
        val view = layoutInflater.inflate(R.layout.activity_leave_history_details, null, false)

        // Views are resolved by ID; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val cancelTimeOffBtn = ViewBindings.findChildViewById<Button>(view, R.id.cancelTimeOffBtn)
            ?: missingView(R.id.cancelTimeOffBtn)
        // divider and linearLayout are checked for presence only and their results are dropped, so
        // a layout without them still fails here with a NullPointerException that names the ID.
        ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        val feedback = DescriptionItemBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.feedback) ?: missingView(R.id.feedback)
        )
        val group = ViewBindings.findChildViewById<Group>(view, R.id.group) ?: missingView(R.id.group)
        val toolbar = LayoutToolbarCommonBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.include) ?: missingView(R.id.include)
        )
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) ?: missingView(R.id.linearLayout)
        val nameTv = ViewBindings.findChildViewById<TextView>(view, R.id.nameTv) ?: missingView(R.id.nameTv)
        val reason = DescriptionItemBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.reason) ?: missingView(R.id.reason)
        )
        val requestApproved = DescriptionItemBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.requestApproved) ?: missingView(R.id.requestApproved)
        )
        val requestedDateTv = ViewBindings.findChildViewById<TextView>(view, R.id.requestedDateTv)
            ?: missingView(R.id.requestedDateTv)
        val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view_container)
            ?: missingView(R.id.shimmer_view_container)
        val status = DescriptionItemBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.status) ?: missingView(R.id.status)
        )
        val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.viewFlipper)
            ?: missingView(R.id.viewFlipper)
        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val rootLayout = view as ConstraintLayout
        binding = CalendarMonth(
            rootLayout, cancelTimeOffBtn, feedback, group, toolbar, nameTv,
            reason, requestApproved, requestedDateTv, shimmerViewContainer, status, viewFlipper
        )
        setContentView(rootLayout)
        binding.toolbar.toolbarTitleText.text = getString(R.string.time_off_details)
        // The approval row starts hidden.
        binding.requestApproved.container.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener(OnClickDispatcher(this, 1))
        binding.cancelTimeOffBtn.setOnClickListener(LeaveHistoryClickListener(this, 0))

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started and the observers are removed when it is destroyed.
        viewModel.submitStateData.observe(this, Observer(LeaveHistoryStateObserver(this)))
        viewModel.failure.observe(this, Observer(LeaveHistoryErrorHandler(this)))
        viewModel.cancelError.observe(this, Observer(LeaveHistorySnackbarHandler(this)))
        viewModel.details.observe(this, Observer(LeaveHistoryDetailsBinder(this)))
        viewModel.balanceStateData.observe(this, Observer(LeaveHistoryLoadingObserver(this)))
        // requestId is set only when the extra exists; a present but null value becomes an empty
        // string through orEmpty. Without the extra, requestId keeps whatever value the view model
        // already had when the load runs.
        intent?.let {
            if (it.hasExtra("leave_id")) {
                // Set the variable data using key
                viewModel.requestId = it.getStringExtra("leave_id").orEmpty()
            }
        }
        // Loads the leave details on the view model's scope
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadDetailsLambda(viewModel, null))
    }

    companion object {

        /**
         * Gets the string and the theme-aware color from the activity and applies both to
         * status.description. On the JVM the extension receiver becomes the first parameter,
         * giving the same signature as the overload below, which is why that one has its own
         * JvmName.
         */
        @JvmStatic
        fun CalendarMonth.bindStatus(
            activity: LeaveHistoryDetailsActivity, @StringRes textId: Int, @ColorRes colorId: Int
        ) = status.run {
            description.text = activity.getString(textId)
            description.setTextColor(androidx.core.content.ContextCompat.getColor(activity, colorId))
        }

        /** bindStatus with the binding passed first, the form the details binder calls. */
        @JvmStatic
        @JvmName("bindStatusOf")
        fun bindStatus(binding: CalendarMonth, activity: LeaveHistoryDetailsActivity, @StringRes textId: Int, @ColorRes colorId: Int) =
            binding.bindStatus(activity, textId, colorId)
    }
}
