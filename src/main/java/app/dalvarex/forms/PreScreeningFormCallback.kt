/*
 * Refreshes the pre-screening form state on every call without using the token it receives.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningFormCallback(val fragment: PreScreeningFormFragment) : (String) -> Unit {
    override fun invoke(token: String) {
        fragment.updateFormState()
    }
}
