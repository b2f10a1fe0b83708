/*
 * Asks the pre-screening fragment to refresh its form state whenever text arrives, and never reads
 * the text.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextUpdateHandler(
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
