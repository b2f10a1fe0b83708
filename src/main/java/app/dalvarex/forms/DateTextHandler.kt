/*
 * Writes each received date string into the binding's emailInput field.
 */
package app.dalvarex.forms

import app.databinding.FormScreenBinding

class DateTextHandler(private val binding: FormScreenBinding) : (String) -> Unit {
    override fun invoke(date: String) {
        binding.emailInput.setText(date)
    }
}
