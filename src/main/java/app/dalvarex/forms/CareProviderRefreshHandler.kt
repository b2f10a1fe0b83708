/*
 * On any text it receives, asks the care provider form fragment to recompute its submit state and
 * ignores the text itself.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderRefreshHandler(private val fragment: CareProviderFormFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitState()
    }
}
