/*
 * Checking the watched box clears secondChoice and thirdChoice, so neither stays selected together
 * with it. In every case the pre-screening fragment then re-evaluates its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningUncheckFgListener(private val binding: ProfileFormBinding, private val fragment: PreScreeningFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.secondChoice.checkBox.isChecked = false
            binding.thirdChoice.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
