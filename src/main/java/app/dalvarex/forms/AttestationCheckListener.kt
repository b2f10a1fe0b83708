/*
 * Checking this box clears the terms row checkbox, and unchecking leaves it alone; every change,
 * either way, then asks the fragment to recompute its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.FormScreenBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationCheckListener(
    private val binding: FormScreenBinding,
    private val fragment: AttestationFormFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.termsRow.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
