/*
 * Checking the watched box clears conflictingChoice, and unchecking it changes no other box. In
 * every case the pre-screening fragment then re-evaluates its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningUncheckXListener(private val binding: ProfileFormBinding, private val fragment: PreScreeningFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.conflictingChoice.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
