/*
 * Keeps the secondary section's save button enabled only while the watched text is not empty.
 */
package app.banking.debitcard

import android.text.Editable
import android.text.TextWatcher
import app.databinding.DebitCardBinding

class SecondaryNonEmptyTextWatcher(private val binding: DebitCardBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null editable leaves the button as it was; "" disables it and "40" enables it.
        val length = s?.length ?: return
        binding.secondarySection.saveButton.isEnabled = length > 0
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
