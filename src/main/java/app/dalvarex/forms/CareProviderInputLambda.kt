/*
 * Ignores the text it receives and asks the care provider fragment to update its submit state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

internal class CareProviderInputLambda(
    private val fragment: CareProviderFormFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitState()
    }
}
