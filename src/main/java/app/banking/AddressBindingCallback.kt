/*
 * Receives a chosen CompleteAddress, writes its addressString into the mailing address label
 * through a formatted string resource, then asks the debit card fragment to refresh its submit
 * state.
 */
package app.banking

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import app.databinding.PhysicalDebitCardBinding

class AddressBindingCallback(private val physicalDebitCardBinding: PhysicalDebitCardBinding,
                             private val fragment: PhysicalDebitCardFragment) : (CompleteAddress) -> Unit{
    override fun invoke(result: CompleteAddress) {
        physicalDebitCardBinding.mailingAddress.text = fragment.getString(R.string.mailing_address_placeholder, result.addressString)
        fragment.updateSubmitState()
    }
}
