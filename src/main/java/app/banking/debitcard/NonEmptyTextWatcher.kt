/*
 * Keeps the limit section's save button enabled only while the watched text is not empty.
 */
package app.banking.debitcard

import android.text.Editable
import android.text.TextWatcher
import app.databinding.DebitCardBinding

class NonEmptyTextWatcher(private val binding: DebitCardBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null editable leaves the button as it was; "" disables it and "25" enables it.
        val length = s?.length ?: return
        binding.limitSection.saveButton.isEnabled = length > 0
    }

    /**
     * Only the final text matters, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        return
    }
}
