/*
 * A text callback for the pre-screening form: the text is dropped and only updateFormState runs.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

internal class PreScreeningTextLambda(
    private val fragment: PreScreeningFormFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
