/*
 * Check listener that ignores which button changed and its new value, and only asks the
 * pre-screening fragment to recompute its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningToggleListener2(
    private val fragment: PreScreeningFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.updateFormState()
    }
}
