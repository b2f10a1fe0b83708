/*
 * Handles a country choice on the pre-screening form by handing only that country's phoneCode to
 * updateCountryCode.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class CountryPhoneCodeHandler(private val fragment: PreScreeningFormFragment) :
    (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.updateCountryCode(country.phoneCode)
    }
}
