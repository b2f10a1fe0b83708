/*
 * Hands each non-null CompleteAddress to the fragment's populateAddress; a null value is dropped,
 * so the form keeps what it already shows.
 */
package app.address.handlers

import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.user_profile_setup.add_address.AddAddressFragment

class AddressObserver(private val fragment: AddAddressFragment): (CompleteAddress?) -> Unit {
    override fun invoke(address: CompleteAddress?) {
        if (address != null) {
            fragment.populateAddress(address)
        }
    }
}
