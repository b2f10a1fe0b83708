/*
 * Writes each date string it receives into the binding's dateInput field.
 */
package app.dalvarex.forms

import app.databinding.FormScreenBinding

class DateFieldObserver(
    private val binding: FormScreenBinding,
) : (String) -> Unit {

    override fun invoke(date: String) {
        binding.dateInput.setText(date)
    }
}
