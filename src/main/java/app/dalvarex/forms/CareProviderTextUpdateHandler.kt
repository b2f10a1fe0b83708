/*
 * Re-evaluates the care provider fragment's submit state whenever text arrives, without using the
 * text value.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextUpdateHandler(
    private val fragment: CareProviderFormFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitState()
    }
}
