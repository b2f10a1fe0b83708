/*
 * Writes each date string it receives into the binding's sectionInput5 field, replacing its text.
 */
package app.dalvarex.forms

import app.databinding.ProfileFormBinding

class DateTextUpdater(
    val binding: ProfileFormBinding
) : (String) -> Unit {
    override fun invoke(date: String) {
        binding.sectionInput5.setText(date)
    }
}
