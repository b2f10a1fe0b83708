/*
 * Forwards every text change to the attestation fragment's updateFormState and ignores the text
 * itself.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationTextHandler2(private val fragment: AttestationFormFragment) : (String) -> Unit {
    override fun invoke(t: String) {
        fragment.updateFormState()
    }
}
