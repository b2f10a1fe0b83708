/*
 * Shows the current-address row with the Address's first line when one is given, and hides the row
 * when the value is null.
 */
package app.address.ui

import android.location.Address
import android.view.View
import app.databinding.SuggestionsBinding

class CurrentAddressHandler(
    private val binding: SuggestionsBinding,
) : (Address?) -> Unit {

    override fun invoke(address: Address?) {
        binding.currentAddress.visibility =
            if (address != null) View.VISIBLE else View.GONE
        binding.currentAddressText.setText(address?.getAddressLine(0))
    }
}
