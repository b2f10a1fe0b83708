/*
 * Refreshes the attestation form's state each time it is called and ignores the string it
 * receives.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationFormCallback(val fragment: AttestationFormFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.updateFormState()
    }
}
