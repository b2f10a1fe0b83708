/*
 * Re-evaluates the attestation form state on every call; the token passed in is never used.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationFormRetryCallback(val fragment: AttestationFormFragment) : (String) -> Unit {
    override fun invoke(token: String) {
        fragment.updateFormState()
    }
}
