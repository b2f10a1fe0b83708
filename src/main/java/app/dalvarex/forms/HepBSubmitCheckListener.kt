/*
 * Keeps the consent section's checkbox opposite to the toggled button's new state, then asks the
 * Hep B fragment to re-evaluate whether it can submit.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.HepBFormBinding

class HepBSubmitCheckListener(
    private val binding: HepBFormBinding,
    private val fragment: HepBFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.consentSection.apply {
            checkBox.isChecked = !isChecked
        }
        fragment.updateSubmitState()
    }
}
