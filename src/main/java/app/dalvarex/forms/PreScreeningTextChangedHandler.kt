/*
 * Each text change just makes the pre-screening fragment run updateFormState, and the text is
 * ignored.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextChangedHandler(
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(t: String) {
        fragment.updateFormState()
    }
}
