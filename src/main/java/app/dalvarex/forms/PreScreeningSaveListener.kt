/*
 * Refreshes the pre-screening fragment's form state on every check change, whether the box was
 * checked or unchecked.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

internal class PreScreeningSaveListener(
    private val fragment: PreScreeningFormFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.updateFormState()
    }
}
