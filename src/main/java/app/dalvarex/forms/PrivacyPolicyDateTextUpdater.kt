/*
 * Writes an already formatted date string into the privacy policy form's date field.
 */
package app.dalvarex.forms

import app.databinding.PrivacyPolicyFormBinding

class PrivacyPolicyDateTextUpdater(val binding: PrivacyPolicyFormBinding) : (String) -> Unit {
    override fun invoke(formattedDate: String) {
        binding.dateText.setText(formattedDate)
    }
}
