/*
 * Makes the watched checkbox exclusive with oppositeChoice: checking it clears oppositeChoice, and
 * unchecking it changes nothing else. The fragment's form state is refreshed either way.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.ProfileFormBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningUncheckCListener(private val binding: ProfileFormBinding, private val fragment: PreScreeningFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.oppositeChoice.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
