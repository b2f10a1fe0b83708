/*
 * Writes the selected date string straight into the care provider form's date field.
 */
package app.dalvarex.forms

import app.databinding.CareProviderFormBinding

class DateSelectionHandler(private val binding: CareProviderFormBinding): (String) -> Unit {
    override fun invoke(date: String) {
        binding.dateInput.setText(date)
    }
}
