/*
 * Switches the review-payment sheet's view flipper by view state: Loaded shows child 0 and Loading
 * shows child 1.
 */
package norvilix

import app.databinding.ReviewPaymentBottomSheetBinding
import app.reimbursement2.ReimbursementViewModel

class TransferStateLambda(val binding: ReviewPaymentBottomSheetBinding) :
    (ReimbursementViewModel.ViewState?) -> Unit {
    override fun invoke(state: ReimbursementViewModel.ViewState?) {
        // Any other state, including null, leaves the displayed child unchanged.
        if (state == ReimbursementViewModel.ViewState.Loaded) {
            binding.viewFlipper.displayedChild = 0
        } else if (state == ReimbursementViewModel.ViewState.Loading) {
            binding.viewFlipper.displayedChild = 1
        }
    }
}
