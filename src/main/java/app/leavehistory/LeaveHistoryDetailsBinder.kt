/*
 * Renders one PTODetails onto the leave details screen. invoke() first hides the approval and
 * feedback sections and fills in the name, request date, date and reason. The status then decides
 * the rest: PENDING shows the cancel button, APPROVED reveals the approver section and REJECTED
 * the feedback section. OPEN, COMPLETED and NA hide the date description. Labels and colours for
 * the first four statuses come from LeaveHistoryDetailsActivity.bindStatus.
 */
package app.leavehistory

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PTODetails
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity

class LeaveHistoryDetailsBinder(
    private val receiver: LeaveHistoryDetailsActivity
) : (PTODetails) -> Unit {
    override fun invoke(model: PTODetails) {
        val binding = receiver.binding
        // Both sections start hidden, so rebinding with a new status leaves no old approver or
        // feedback on screen; only the APPROVED and REJECTED branches turn one back on.
        binding.requestApproved.container.visibility = View.GONE
        binding.feedback.container.visibility = View.GONE
        val preferenceHelper = receiver.viewModel.preferences
        // Joins last name, a space and first name; a missing preference is joined as the word
        // null, so an absent first name shows as the last name followed by null.
        val fullName = listOf(
            preferenceHelper.sharedPreferences.getString("nurse_last_name", null),
            " ",
            preferenceHelper.sharedPreferences.getString("nurse_name", null)
        ).joinToString("")
        binding.nurseName.text = fullName
        binding.requestedOn.text = receiver.getString(
            R.string.request_on,
            model.requestedDate
        )
        binding.dateItem.title.text = model.dateString
        binding.reasonItem.title.text = receiver.getString(R.string.reason)
        binding.reasonItem.description.text = model.reason
        // Only PENDING requests can be cancelled, so the button shows for that status alone.
        binding.cancelTimeOffBtn.visibility =
            if (model.status == "PENDING") View.VISIBLE else View.GONE
        // A status outside the seven listed matches no branch and leaves only the common fields
        // set.
        when (model.status) {
            "PENDING" -> LeaveHistoryDetailsActivity.bindStatus(
                binding, receiver,
                R.string.pending,
                R.color.colorYellow
            )
            "APPROVED" -> {
                LeaveHistoryDetailsActivity.bindStatus(
                    binding, receiver,
                    R.string.approved,
                    R.color.colorGreen
                )
                binding.requestApproved.container.visibility = View.VISIBLE
                binding.requestApproved.title.text =
                    receiver.getString(R.string.request_approved_by)
                binding.requestApproved.description.text =
                    model.approver
            }
            "REJECTED" -> {
                LeaveHistoryDetailsActivity.bindStatus(
                    binding, receiver,
                    R.string.rejected,
                    R.color.colorError
                )
                binding.feedback.container.visibility = View.VISIBLE
                binding.feedback.title.text =
                    receiver.getString(R.string.feedback)
                binding.feedback.description.text =
                    model.feedback
            }
            "CANCELLED" -> {
                LeaveHistoryDetailsActivity.bindStatus(
                    binding, receiver,
                    R.string.cancelled,
                    R.color.colorError
                )
            }
            "OPEN" -> binding.dateItem.description.visibility = View.GONE
            "COMPLETED" -> binding.dateItem.description.visibility = View.GONE
            "NA" -> binding.dateItem.description.visibility = View.GONE
        }
    }
}
