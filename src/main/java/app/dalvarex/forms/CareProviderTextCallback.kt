/*
 * Text listener that reruns updateSubmitState on the care-provider fragment each time it fires,
 * after casting the value to String.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

class CareProviderTextCallback(
    private val fragment: CareProviderFormFragment
) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        text as String
        fragment.updateSubmitState()
    }
}
