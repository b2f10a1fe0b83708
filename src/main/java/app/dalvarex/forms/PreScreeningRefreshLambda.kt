/*
 * Text callback that ignores the string it receives and asks the fragment to re-evaluate its form
 * state on every call.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningRefreshLambda(
    private val fragment: PreScreeningFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateFormState()
    }
}
