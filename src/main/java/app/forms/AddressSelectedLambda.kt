/*
 * Wraps Kyc2Fragment's fillAddressFields extension as a plain function value taking a
 * CompleteAddress, so it can be passed wherever such a callback is expected.
 */
package app.forms

import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment.Companion.fillAddressFields

/**
 * Fills the fragment's address fields with the selected address.
 */
class AddressSelectedLambda(private val fragment: Kyc2Fragment) : (CompleteAddress) -> Unit {

    override fun invoke(address: CompleteAddress) {
        fragment.fillAddressFields(address)
    }
}
