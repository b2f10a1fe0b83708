/*
 * Shows the first line of an Address and makes the current-address view visible; null hides it and
 * sets the text to null.
 */
package app.address.handlers

import android.location.Address
import androidx.core.view.isVisible
import app.databinding.LocateAddressBinding

class AddressDisplayUpdater(private val binding: LocateAddressBinding) : (Address?) -> Unit {
    override fun invoke(address: Address?) {
        binding.currentAddress.isVisible = address != null
        binding.addressText.text = address?.getAddressLine(0)
    }
}
