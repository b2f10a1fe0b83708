/*
 * Ignores the text and calls updateFormState on the pre-screening fragment for each change.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

internal class PreScreeningInputLambda(
    private val fragment: PreScreeningFormFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
