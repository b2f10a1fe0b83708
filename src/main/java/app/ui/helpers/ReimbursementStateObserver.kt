/*
 * Applies the create-reimbursement UI state to the form. Only Idle enables the fields and buttons
 * and shows the flipper's first page. Loading disables them, swaps a visible error view for the
 * details layout and shows the second page. Any other state disables the form but leaves the
 * flipper's page as it was.
 */
package app.ui.helpers

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import reimbursement.ReimbursementViewModel as CreateReimbursementViewModel

class ReimbursementStateObserver(private val fragment: CreateReimbursementFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as CreateReimbursementViewModel.UiState?).let { state -> fragment.binding?.apply {
            // The form is editable only while idle.
            val isEnabled = state == CreateReimbursementViewModel.UiState.Idle
            locationField.isEnabled = isEnabled
            addFileButton.isEnabled = isEnabled
            categoryField.isEnabled = isEnabled
            titleField.isEnabled = isEnabled
            amountField.isEnabled = isEnabled
            descriptionField.isEnabled = isEnabled
            cancelButton.isEnabled = isEnabled
            submitButton.isEnabled = isEnabled
            dateField.isEnabled = isEnabled
            val isDrawerEnabled = state == CreateReimbursementViewModel.UiState.Idle
            viewFlipper.run {
                if (isDrawerEnabled)
                    displayedChild = 0
                else if (state == CreateReimbursementViewModel.UiState.Loading) {
                    errorComposeView.apply {
                        if (isVisible) {
                            isVisible = false
                            detailsLayout.isVisible = true
                        }
                    }
                    displayedChild = 1
                }
            }
        } }
    }
}
