/*
 * Lets any caller that passes a string trigger a refresh of the care provider form's state; the
 * value is discarded.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderFormCallback(val fragment: CareProviderFormFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.updateFormState()
    }
}
