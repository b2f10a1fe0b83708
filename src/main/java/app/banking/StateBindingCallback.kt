/*
 * Maps the address view model's state onto the debit card layout. Idle shows the flipper's first
 * child and enables submit, Loading shows the second child and disables submit, and every other
 * state leaves the views unchanged.
 */
package app.banking

import androidx.core.view.isVisible
import app.databinding.PhysicalDebitCardBinding

class StateBindingCallback(private val physicalDebitCardBinding: PhysicalDebitCardBinding) : (AddressViewModel.ViewState) -> Unit {
    override fun invoke(it: AddressViewModel.ViewState) {
        when(it) {
            AddressViewModel.ViewState.Idle -> {
                physicalDebitCardBinding.stateFlipper.displayedChild = 0
                physicalDebitCardBinding.submitButton.isEnabled = true
            }

            AddressViewModel.ViewState.Loading -> {
                // If an earlier error view is showing, it is swapped back to the details layout so
                // that loading starts from the form.
                if(physicalDebitCardBinding.errorComposeView.isVisible) {
                    physicalDebitCardBinding.errorComposeView.isVisible = false
                    physicalDebitCardBinding.detailsLayout.isVisible = true

                }
                physicalDebitCardBinding.stateFlipper.displayedChild = 1
                physicalDebitCardBinding.submitButton.isEnabled = false
            }

            else -> Unit
        }

    }
}
