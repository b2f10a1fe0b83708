/*
 * Maps AddressViewModel view states onto the layout's ViewFlipper: Idle shows child 0, Loading
 * shows child 1, and null or any other state leaves it unchanged.
 */
package app.forms

import app.banking.AddressViewModel
import app.databinding.KycLayoutBinding

class ViewStateHandler(private val binding: KycLayoutBinding) : (AddressViewModel.ViewState?) -> Unit {
    override fun invoke(state: AddressViewModel.ViewState?) {
        when (state) {
            AddressViewModel.ViewState.Idle -> binding.viewFlipper.displayedChild = 0
            AddressViewModel.ViewState.Loading -> binding.viewFlipper.displayedChild = 1
            else -> {}
        }
    }
}
