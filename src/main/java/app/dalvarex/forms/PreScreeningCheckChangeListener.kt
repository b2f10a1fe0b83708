/*
 * Ignores which box changed and its new value, and has the pre-screening fragment re-evaluate its
 * form state on every toggle.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningCheckChangeListener(private val fragment: PreScreeningFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.updateFormState()
    }
}
