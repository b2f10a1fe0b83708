/*
 * Ignores the given text and has the care provider fragment re-evaluate its submit state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextHandler2(private val fragment: CareProviderFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitState()
    }
}
