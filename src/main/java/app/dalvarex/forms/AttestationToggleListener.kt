/*
 * Keeps this checkbox exclusive with the policy row's checkbox: turning it on clears the policy
 * box, and any change, on or off, then makes the fragment recompute its form state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import app.databinding.FormScreenBinding
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationToggleListener(
    private val binding: FormScreenBinding,
    private val fragment: AttestationFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.policyRow.checkBox.isChecked = false
        }
        fragment.updateFormState()
    }
}
