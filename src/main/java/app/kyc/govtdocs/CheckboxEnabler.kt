/*
 * Ties the submit button's enabled state to the certification checkbox: checking it enables the
 * button and unchecking it disables the button.
 */
package app.kyc.govtdocs

import android.widget.CompoundButton
import app.databinding.W9CertificationsBinding

class CheckboxEnabler(private val binding: W9CertificationsBinding) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.submitButton.isEnabled = isChecked
    }

}
