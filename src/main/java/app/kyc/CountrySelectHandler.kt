/*
 * Function object that, when called with a Country, assigns it to the Kyc1Fragment view model's
 * country property.
 */
package app.kyc

import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_1.Kyc1Fragment

class CountrySelectHandler(private val fragment: Kyc1Fragment) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.viewModel.country = country
    }
}
