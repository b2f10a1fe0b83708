/*
 * Re-evaluates the pre-screening form on every check change, ignoring which button changed and its
 * new state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningCheckedListener(
    private val fragment: PreScreeningFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.updateFormState()
    }
}
