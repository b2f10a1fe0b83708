/*
 * Address callback that forwards each CompleteAddress, together with the held fragment, to
 * Kyc2Fragment.fillAddressFields.
 */
package app.forms

import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment

class KycAddressHandler(private val fragment: Kyc2Fragment) : (CompleteAddress) -> Unit {
    override fun invoke(address: CompleteAddress) {
        Kyc2Fragment.fillAddressFields(fragment,address)
    }

}
