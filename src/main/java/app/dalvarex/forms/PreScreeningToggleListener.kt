/*
 * Checkbox listener that clears the detailRow9 checkbox in the given binding whenever its own box
 * turns on, so the two are never left checked together. Every change, on or off, then makes the
 * fragment re-evaluate its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningToggleListener(
    private val binding: ProfileFormBinding?,
    private val fragment: PreScreeningFormFragment
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Without a binding, every change, on or off, only re-evaluates the form state.
     */
    constructor(fragment: PreScreeningFormFragment) : this(null, fragment)

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding?.detailRow9?.checkBox?.isChecked = false
        }
        fragment.updateFormState()
    }
}
