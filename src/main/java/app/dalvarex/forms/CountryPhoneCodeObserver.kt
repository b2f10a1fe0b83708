/*
 * Forwards each received Country's phoneCode to the CareProviderFormFragment's updateCountryFlag,
 * so it can be passed wherever a (Country) -> Unit observer is expected.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CountryPhoneCodeObserver(
    private val fragment: CareProviderFormFragment,
) : (Country) -> Unit {

    override fun invoke(country: Country) {
        val phoneCode = country.phoneCode
        fragment.updateCountryFlag(phoneCode)
    }
}
