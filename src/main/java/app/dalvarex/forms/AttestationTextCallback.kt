/*
 * Text listener that reruns updateFormState on the attestation fragment whenever it is called; the
 * String cast throws on null or other types.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationTextCallback(
    private val fragment: AttestationFormFragment
) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        text as String
        fragment.updateFormState()
    }
}
