/*
 * Shows one missed-punch request and lets the user act on it. createBinding inflates the layout,
 * checks that every required child view exists and packs them into a DashboardBinding. onAttach
 * gets a view-model factory from the hosting MissedPunchesActivity, and it must run before
 * viewModel is first read. onViewCreated stores the status argument, asks the view model to load
 * details by cymeVioId, sets the button and swipe listeners, and attaches observers that get this
 * fragment and, for some, the binding. getStatusDrawable, showError, showErrorContent and
 * showToast are public helpers for turning a shift's state into an icon, an error dialog, a
 * full-screen error or a toast.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.data.model.CymeVioShift

import app.ui.base.BaseFragment
import changepassword.ActionClickListener
import app.databinding.DashboardBinding
import app.di.CymeVioComponent
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.listeners4.DialogActionClickListener
import cymevio.ErrorDialogDismissAction
import app.listeners4.CymeVioViewModel
import app.listeners4.PendingVisibilityObserver
import cymevio.ReapplyClickListener
import app.listeners4.RefreshListener
import app.listeners4.RequestClickListener
import cymevio.RequestDetailsArgs
import app.listeners4.RequestDetailsCreatedObserver
import app.listeners4.RequestDetailsStateHandler
import app.listeners4.RequestErrorHandler
import app.listeners4.RequestStatusVisibilityObserver
import app.listeners4.ShiftDetailsBinder

class RequestDetailsFragment : BaseFragment<DashboardBinding>() {

    /**
     * Set in onAttach. The viewModels lambda reads it only when viewModel is first used, so using
     * viewModel before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and scoped to this fragment by the viewModels delegate, so
     * the loaded state and observers share one instance.
     */
    val viewModel: CymeVioViewModel by viewModels { factory }
    /**
     * Assigned in onViewCreated. Reading it earlier, directly or through showForPending, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestId: String
    /**
     * Reads the fragment's arguments bundle lazily on first access and throws
     * IllegalStateException if the fragment has no arguments.
     */
    val navArgs by navArgs<RequestDetailsArgs>()

    /** The navigation arguments, under the other names the action listeners read them by. */
    val args: RequestDetailsArgs get() = navArgs

    /**
     * The property navArgs already compiles to a JVM getter named getNavArgs, so this function
     * needs another JVM name or the two signatures would clash.
     */
    @JvmName("navArgsValue")
    fun getNavArgs(): RequestDetailsArgs = navArgs

    /**
     * Renamed on the JVM for the same reason as getNavArgs: the viewModel property already owns
     * the getViewModel name.
     */
    @JvmName("viewModelValue")
    fun getViewModel(): CymeVioViewModel = viewModel

    /** The request's status ("PENDING", "REJECTED", …), which picks the busy button to animate. */
    val showForPending: String get() = requestId

    /**
     * Inflates with attachToRoot false because the fragment machinery adds the returned root to
     * the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DashboardBinding {
        val view = inflater.inflate(R.layout.fragment_request_details, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views that are not kept are still looked up, so a layout missing any of them fails here
        // with its resource name instead of failing later in a listener.
        requireChild<TextView>(R.id.HrTitleTv)
        val actionLv = requireChild<ConstraintLayout>(R.id.actionLv)
        requireChild<TextView>(R.id.approvedTitleTv)
        val clockedInTimeTv = requireChild<TextView>(R.id.clockedInTimeTv)
        requireChild<TextView>(R.id.clockedInTv)
        val clockedOutTimeTv = requireChild<TextView>(R.id.clockedOutTimeTv)
        requireChild<TextView>(R.id.clockedOutTv)
        val dateTv = requireChild<TextView>(R.id.dateTv)
        val detailsLv = requireChild<ConstraintLayout>(R.id.detailsLv)
        requireChild<View>(R.id.divider)
        requireChild<View>(R.id.divider1)
        requireChild<View>(R.id.divider2)
        val editBtn = requireChild<Button>(R.id.editBtn)
        val errorComposeView = requireChild<ComposeView>(R.id.errorComposeView)
        val historyLv = requireChild<ConstraintLayout>(R.id.historyLv)
        val hrActionGrp = requireChild<Group>(R.id.hrActionGrp)
        requireChild<TextView>(R.id.hrActionOnTitleTv)
        val hrActionTimeTv = requireChild<TextView>(R.id.hrActionTimeTv)
        val notesTv = requireChild<TextView>(R.id.notesTv)
        val pendingDeleteBtn = requireChild<Button>(R.id.pendingDeleteBtn)
        val pendingGrp = requireChild<Group>(R.id.pendingGrp)
        val previousClockedInTimeTv = requireChild<TextView>(R.id.previousClockedInTimeTv)
        requireChild<TextView>(R.id.previousClockedInTv)
        val previousClockedOutTimeTv = requireChild<TextView>(R.id.previousClockedOutTimeTv)
        requireChild<TextView>(R.id.previousClockedOutTv)
        val previousDateTv = requireChild<TextView>(R.id.previousDateTv)
        val previousShiftTitleTv = requireChild<TextView>(R.id.previousShiftTitleTv)
        requireChild<TextView>(R.id.previousTitleTv)
        val punchTypeLv = requireChild<ConstraintLayout>(R.id.punchTypeLv)
        val reapplyBtn = requireChild<Button>(R.id.reapplyBtn)
        requireChild<ConstraintLayout>(R.id.reasonLv)
        requireChild<TextView>(R.id.reasonTitleTv)
        // The layout's root must itself be a SwipeRefreshLayout; any other root type makes this
        // cast throw ClassCastException.
        val refreshLayout = view as SwipeRefreshLayout
        val rejectedGrp = requireChild<Group>(R.id.rejectedGrp)
        val reminderBtn = requireChild<Button>(R.id.reminderBtn)
        val requestedOnTimeTv = requireChild<TextView>(R.id.requestedOnTimeTv)
        requireChild<TextView>(R.id.requestedOnTitleTv)
        val shiftTitleTv = requireChild<TextView>(R.id.shiftTitleTv)
        val shimmerViewContainer = requireChild<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val statusHrIv = requireChild<ImageView>(R.id.statusHrIv)
        val statusSupervisorIv = requireChild<ImageView>(R.id.statusSupervisorIv)
        val statusTv = requireChild<TextView>(R.id.statusTv)
        val statusTypeTv = requireChild<TextView>(R.id.statusTypeTv)
        val supervisorActionGrp = requireChild<Group>(R.id.supervisorActionGrp)
        requireChild<TextView>(R.id.supervisorActionOnTitleTv)
        val supervisorActionTimeTv = requireChild<TextView>(R.id.supervisorActionTimeTv)
        requireChild<TextView>(R.id.supervisorNameTitleTv)
        val supervisorNameTv = requireChild<TextView>(R.id.supervisorNameTv)
        requireChild<TextView>(R.id.supervisorTitleTv)
        requireChild<TextView>(R.id.titleTv)
        val totalWorkTimeTv = requireChild<TextView>(R.id.totalWorkTimeTv)
        requireChild<TextView>(R.id.totalWorkTitleTv)
        val viewFlipper1 = requireChild<ViewFlipper>(R.id.viewFlipper1)
        val viewFlipper2 = requireChild<ViewFlipper>(R.id.viewFlipper2)
        val viewFlipper3 = requireChild<ViewFlipper>(R.id.viewFlipper3)

        // Arguments are positional and must follow DashboardBinding's constructor order.
        // refreshLayout is passed twice because the same view is both the binding's root and its
        // refresh layout.
        return DashboardBinding(
            refreshLayout,
            actionLv,
            clockedInTimeTv,
            clockedOutTimeTv,
            dateTv,
            detailsLv,
            editBtn,
            errorComposeView,
            historyLv,
            hrActionGrp,
            hrActionTimeTv,
            notesTv,
            pendingDeleteBtn,
            pendingGrp,
            previousClockedInTimeTv,
            previousClockedOutTimeTv,
            previousDateTv,
            previousShiftTitleTv,
            punchTypeLv,
            reapplyBtn,
            refreshLayout,
            rejectedGrp,
            reminderBtn,
            requestedOnTimeTv,
            shiftTitleTv,
            shimmerViewContainer,
            statusHrIv,
            statusSupervisorIv,
            statusTv,
            statusTypeTv,
            supervisorActionGrp,
            supervisorActionTimeTv,
            supervisorNameTv,
            totalWorkTimeTv,
            viewFlipper1,
            viewFlipper2,
            viewFlipper3,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any other activity, or if that
        // activity's component is not a CymeVioComponent.
        val activity = requireActivity() as MissedPunchesActivity
        val component = activity.missedPunchesComponent as CymeVioComponent
        // Done in onAttach so the factory exists before onViewCreated first touches viewModel.
        factory = component.createFactory()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run { //Do all this stuff when binding is not null
            // requestId is taken from the statusType argument, while the details are loaded by
            // cymeVioId.
            requestId = navArgs.statusType
            // onViewCreated runs again whenever the view is recreated, for example on return from
            // the back stack, so the details are requested again each time.
            viewModel.loadPunchDetails(navArgs.cymeVioId) // Load Punch details from Args
            binding?.run {
                editBtn.setOnClickListener(RequestClickListener(this@RequestDetailsFragment, 0)) // Edit button click
                pendingDeleteBtn.setOnClickListener(DialogActionClickListener(this@RequestDetailsFragment, 0))
                reminderBtn.setOnClickListener(ActionClickListener(this@RequestDetailsFragment, 1))
                // Unlike the button listeners, the refresh listener also receives the binding
                // along with the fragment.
                refreshLayout.setOnRefreshListener(RefreshListener(0, this@RequestDetailsFragment, this))
                reapplyBtn.setOnClickListener(ReapplyClickListener(this@RequestDetailsFragment, 0))
            }

            binding?.run {//Do all this stuff when binding is not null
                val observer = RequestDetailsStateHandler(this@RequestDetailsFragment)
                // Observing with viewLifecycleOwner removes these observers when the view is
                // destroyed, so a recreated view gets a fresh set instead of duplicates bound to a
                // dead binding.
                viewModel.uiState.observe(viewLifecycleOwner, observer)

                viewModel.loadingState.observe(viewLifecycleOwner,
                    RequestDetailsCreatedObserver(this@RequestDetailsFragment))

                viewModel.startChecked.observe(viewLifecycleOwner,
                    RequestStatusVisibilityObserver(this@RequestDetailsFragment, binding = this))
                viewModel.endChecked.observe(viewLifecycleOwner, PendingVisibilityObserver(this@RequestDetailsFragment, binding = this))
                viewModel.cymeVioResult.observe(viewLifecycleOwner, ShiftDetailsBinder(this@RequestDetailsFragment, binding = this))
                viewModel.pendingDialog.observe(viewLifecycleOwner, RequestErrorHandler(this@RequestDetailsFragment))
            }

        }
    }



    /**
     * Picks an icon from the shift's status. For example, status "REJECTED" with isNewRequest
     * true, supervisorActionAt set and isApprovedBySupervisor false gives ic_rejected_punch. The
     * same shift with isNewRequest false is judged by the HR fields instead. Any status other than
     * APPROVED, REJECTED or PENDING gives ic_punch_status.
     */
    fun getStatusDrawable(cymeVioShift: CymeVioShift, isNewRequest: Boolean): Drawable? {
        val iconRes = when (cymeVioShift.status) {
            "APPROVED" -> R.drawable.ic_checked_punch
            "REJECTED" -> {
                // isNewRequest decides whose decision is shown: the supervisor's when true and
                // HR's when false.
                if (isNewRequest) {
                    when {
                        // An approval counts only when an action time exists. With no action time,
                        // the flag is ignored and the neutral icon is used.
                        cymeVioShift.supervisorActionAt != null && cymeVioShift.isApprovedBySupervisor -> R.drawable.ic_checked_punch
                        cymeVioShift.supervisorActionAt != null && !cymeVioShift.isApprovedBySupervisor -> R.drawable.ic_rejected_punch
                        else -> R.drawable.ic_punch_status
                    }
                } else {
                    when {
                        cymeVioShift.hrActionAt != null && cymeVioShift.isApprovedByHr -> R.drawable.ic_checked_punch
                        cymeVioShift.hrActionAt != null && !cymeVioShift.isApprovedByHr -> R.drawable.ic_rejected_punch
                        else -> R.drawable.ic_punch_status
                    }
                }
            }
            "PENDING" -> {
                // For pending requests only the approval flag is checked, not the action time. A
                // set flag shows the checked icon even if no action time is recorded.
                if (isNewRequest) {
                    if (cymeVioShift.isApprovedBySupervisor) R.drawable.ic_checked_punch else R.drawable.ic_punch_status
                } else {
                    if (cymeVioShift.isApprovedByHr) R.drawable.ic_checked_punch else R.drawable.ic_punch_status
                }
            }
            else -> R.drawable.ic_punch_status
        }
        // requireContext throws IllegalStateException if the fragment is not attached, so callers
        // must not use this after detach.
        return ContextCompat.getDrawable(requireContext(), iconRes)
    }

    /**
     * Shows a modal dialog with only a close button. Like the other helpers, it throws if the
     * fragment is detached.
     */
    fun showError(message: String) {
        val context = requireContext()
        ErrorDialog(
            context,
            title = R.string.error,
            negativeButtonText = R.string.close,
            errorIcon = R.drawable.ic_red_cross,
            onNegativeClick = ErrorDialogDismissAction(),
            errorMessage = message
        ).show()
    }

    /**
     * Replaces the details and action sections with a Compose error screen. It does nothing when
     * binding is null. Nothing here makes detailsLv or actionLv visible again.
     */
    fun showErrorContent(e: ApiError, title: String?, message: String?) {
        binding?.run {
            errorComposeView.isVisible = true
            detailsLv.isVisible = false
            actionLv.isVisible = false
            // title and message are passed through even when null. The ApiError is wrapped in
            // ShiftSelectionCallback to supply errorType.
            errorComposeView.setContent {
                ErrorScreen(message = message, title = title, errorType = ShiftSelectionCallback(e))
            }
        }
    }

    companion object {
        /** Shows [message] briefly at the bottom of the screen. */
        fun showToast(fragment: RequestDetailsFragment, message: String) {
            // Uses the fragment's context, so calling this on a detached fragment throws
            // IllegalStateException.
            android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
