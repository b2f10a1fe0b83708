/*
 * Writes each received string into the binding's addressInput field through setText.
 */
package app.dalvarex.forms

import app.databinding.FormScreenBinding

class DateFieldTextSetter(private val binding: FormScreenBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.addressInput.setText(text)
    }
}
