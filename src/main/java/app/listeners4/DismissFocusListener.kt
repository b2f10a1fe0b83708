/*
 * Clears the dropdown field's focus whenever its suggestion popup is dismissed.
 */
package app.listeners4

import android.widget.AutoCompleteTextView
import app.databinding.EditMissedPunchesBinding

class DismissFocusListener(private val binding: EditMissedPunchesBinding) :
    AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.dropdown.clearFocus()
    }
}
