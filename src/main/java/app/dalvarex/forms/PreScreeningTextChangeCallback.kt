/*
 * Text callback that ignores the new text and only asks the pre-screening fragment to recompute
 * its form state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextChangeCallback(
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
