/*
 * Ignores the given text and has the attestation fragment re-evaluate its form state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationInputHandler(private val fragment: AttestationFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
