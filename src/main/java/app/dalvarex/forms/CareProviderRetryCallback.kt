/*
 * Triggers an update of the care provider form state on each call and discards the token it is
 * given.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderRetryCallback(val fragment: CareProviderFormFragment) : (String) -> Unit {
    override fun invoke(token: String) {
        fragment.updateFormState()
    }
}
