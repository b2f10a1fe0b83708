/*
 * Writes each received string into the binding's nameInput field through setText.
 */
package app.dalvarex.forms

import app.databinding.FormScreenBinding

class DateTextSetter(private val binding: FormScreenBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.nameInput.setText(text)
    }
}
