/*
 * Text-change callback that casts the value to String and then makes the pre-screening fragment
 * recompute its form state.
 */
package app.dalvarex.forms

import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningTextCallback2(private val fragment: PreScreeningFormFragment) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        text as String
        fragment.updateFormState()
    }
}
