/*
 * Maps the view model's loading state onto the add-recipient controls. While loading, the menu is
 * disabled and the proceed switcher shows child 1. Once loaded, the menu is enabled again and
 * child 0 returns.
 */
package app.ui.recipient

import app.databinding.AddNewRecipientBinding
import app.reimbursement2.ReimbursementViewModel

class LoadingStateHandler(
    val binding: AddNewRecipientBinding
) : (ReimbursementViewModel.ViewState?) -> Unit {
    override fun invoke(viewState: ReimbursementViewModel.ViewState?) {
        // A null state, or any state other than these two, leaves both views exactly as they were.
        when {
            viewState == ReimbursementViewModel.ViewState.Loaded -> {
                binding.addRecipientMenu.isEnabled = true
                binding.btnProceed.displayedChild = 0
            }

            viewState == ReimbursementViewModel.ViewState.Loading -> {
                binding.addRecipientMenu.isEnabled = false
                binding.btnProceed.displayedChild = 1
            }
        }
    }
}
