/*
 * Selects the rejected row of the reimbursement filter sheet. It shows that row's check, hides the
 * other three and sets statusFilter to REJECTED, which the apply handler later copies into the
 * view model.
 */
package app.handlers

import android.view.View
import app.databinding.FilterBottomSheetBinding
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.FilterBottomSheetFragment

class RejectedStatusClickListener(
    private val binding: FilterBottomSheetBinding,
    private val viewModel: FilterBottomSheetFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.rejected.apply {
            // Tapping the row that is already selected changes nothing.
            if (checkImg.visibility != View.VISIBLE) {
                checkImg.visibility = View.VISIBLE
                binding.pending.checkImg.visibility = View.GONE
                binding.approved.checkImg.visibility = View.GONE
                binding.withdrawn.checkImg.visibility = View.GONE
                viewModel.statusFilter = "REJECTED"
            }
        }
    }
}
