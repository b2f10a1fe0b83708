/*
 * Checking this box clears the checkbox in detailRow8, and unchecking leaves it alone; every
 * change, either way, asks the pre-screening fragment to recompute its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningCheckListener(
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.detailRow8.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
