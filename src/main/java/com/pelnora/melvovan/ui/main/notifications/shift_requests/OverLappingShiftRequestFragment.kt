/*
 * Shows one shift request taken from navigation arguments, with a count and list of the shifts it
 * overlaps. Accepting calls the activity-scoped NotificationsViewModel; its loading, message and
 * error streams come back through observer classes. Those classes can show the progress dialog or
 * call showErrorState, whose retry re-runs the failed call. Tapping a conflict opens that shift's
 * details screen, and the back and close buttons both use dismissOverlappingDialog.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import account.dismissOverlappingDialog
import account.messageCenterShiftRequestChat
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.OverLappingShiftRequestBinding
import app.dialogs.ProgressDialog
import app.dispute.FragmentClickListener
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.notifications.NotificationsViewModel
import app.notifications.shiftrequests.OverLappingMessageHandler
import app.notifications.shiftrequests.OverLappingProgressToggle
import app.notifications.shiftrequests.OverLappingShiftRequestFragmentArgs
import app.notifications.shiftrequests.ShiftRequestErrorHandler
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Conflict
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity

/**
 * A shift request (the ShiftRequest argument) and the nurse's shifts it overlaps. The nurse can
 * accept it anyway, close the screen, chat about the request, or open an overlapping shift.
 */
class OverLappingShiftRequestFragment : BaseFragment<OverLappingShiftRequestBinding>(),
    ConflictAdapter.ConflictClickListener {

    /**
     * Scoped to the activity, so this screen shares its NotificationsViewModel with the
     * shift-request screens of the same activity.
     */
    val viewModel: NotificationsViewModel by activityViewModels()
    val shiftRequestArgs: OverLappingShiftRequestFragmentArgs by navArgs()
    /**
     * Created in onViewCreated; onStop checks that it exists before dismissing it.
     */
    lateinit var progressDialog: ProgressDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OverLappingShiftRequestBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the binding check, so the dialog exists even when the method returns
        // early.
        progressDialog = ProgressDialog(requireContext())
        val binding = binding ?: return
        val request = shiftRequestArgs.data
        // A null conflicts list is treated as empty, giving a count of 0 and an empty list.
        val conflicts = request.conflicts.orEmpty()
        binding.toolbar.tvTitle.text = getString(R.string.shift_requests)
        binding.toolbar.backButton.dismissOverlappingDialog(this)
        binding.requestTitleTv.text = request.title
        binding.requestTimingsTv.text = "${request.shiftStartDateString}  ${request.shiftTimings}"
        // The size both picks the plural form and fills the number: 1 picks the "one" form, while
        // 3 picks the "other" form and shows "3".
        binding.overlapCountTv.text =
            resources.getQuantityString(R.plurals.overlap_count_string, conflicts.size, conflicts.size)
        // The adapter calls back into this fragment through onConflictClick.
        binding.conflictsRv.adapter = ConflictAdapter(this).also { it.submitList(conflicts) }
        binding.chatImg.messageCenterShiftRequestChat(this)
        binding.closeBtn.dismissOverlappingDialog(this)
        binding.acceptBtn.setOnClickListener(FragmentClickListener(this, 2))

        viewModel.loading.observe(viewLifecycleOwner, OverLappingProgressToggle(this))
        viewModel.message.observe(viewLifecycleOwner, OverLappingMessageHandler(this))
        viewModel.error.observe(viewLifecycleOwner, ShiftRequestErrorHandler(this))
    }

    override fun onStop() {
        super.onStop()
        // The isInitialized check covers a stop that comes before onViewCreated has run.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
    }

    /** Answers the request ("accept" or "decline") although it overlaps the listed shifts. */
    fun updateShift(action: String) = viewModel.performAction(listOf(shiftRequestArgs.data.id), action == "accept")

    /** Shows the error screen in place of the request; its button retries the failed call. */
    fun showErrorState(error: ApiError, message: String?, status: String?) {
        val binding = binding ?: return
        // The content and loader are hidden so that only the error screen shows.
        binding.content.visibility = View.GONE
        binding.loader.visibility = View.GONE
        binding.errorComposeView.visibility = View.VISIBLE
        binding.errorComposeView.setContent {
            ErrorScreen(status.orEmpty(), message) {
                // Retrying brings the content back first, then runs the error's retry if it has
                // one; with no retry, the content simply returns.
                binding.errorComposeView.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                error.retry?.invoke()
            }
        }
    }

    /** An overlapping shift opens in the shift details screen. */
    override fun onConflictClick(conflict: Conflict) {
        // The conflict's id goes to the details screen as the "shift_id" extra.
        startActivity(Intent(requireContext(), ShiftDetailsActivity::class.java).putExtra("shift_id", conflict.id))
    }
}
