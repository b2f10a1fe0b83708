/*
 * Maps the reimbursement view model's loading states onto the manage-recipients screen. Loading
 * hides the error and empty views and starts the shimmer placeholder; Loaded reveals the recipient
 * list and stops the shimmer.
 */
package app.listeners2

import android.view.View
import androidx.core.view.isVisible
import app.databinding.ManageRecipientsBinding
import app.reimbursement2.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment

class RecipientsStateHandler(val fragment: ManageRecipientsFragment) :
    (ReimbursementViewModel.ViewState) -> Unit {
    override fun invoke(viewState: ReimbursementViewModel.ViewState) {
        // The binding is read on each call and may be null once the view is gone, in which case
        // the ?.run blocks do nothing. A non-null binding of another type makes the cast throw.
        val viewBinding = fragment.binding
        // Any state other than Loaded or Loading is ignored.
        when (viewState) {
            is ReimbursementViewModel.ViewState.Loaded -> {
                (viewBinding as ManageRecipientsBinding?)?.run {
                    if (recipientsRv.visibility != View.VISIBLE) {
                        recipientsRv.visibility = View.VISIBLE
                    }
                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.visibility = View.GONE
                }
            }
            is ReimbursementViewModel.ViewState.Loading -> {
                (viewBinding as ManageRecipientsBinding?)?.run {
                    // The add button is shown again only when the error view was visible;
                    // otherwise its visibility is left unchanged.
                    if (errorComposeView.isVisible) {
                        errorComposeView.visibility = View.GONE
                        addRecipientBtn.visibility = View.VISIBLE
                    }
                    noHistoryGrp.visibility = View.GONE
                    shimmerViewContainer.visibility = View.VISIBLE
                    shimmerViewContainer.startShimmer()
                }
            }
            else -> {

            }
        }
    }
}
