/*
 * Ignores the given text and has the pre-screening fragment re-evaluate its form state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextHandler3(private val fragment: PreScreeningFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
