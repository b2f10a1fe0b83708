/*
 * Each text change triggers the care provider fragment's updateSubmitState, and the updated text
 * is not read.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextCallback2(
    private val fragment: CareProviderFormFragment
) : (String) -> Unit {
    override fun invoke(updatedText: String) {
        fragment.updateSubmitState()
    }
}
