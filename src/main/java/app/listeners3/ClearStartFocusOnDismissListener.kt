/*
 * When the dropdown's popup closes, focus is dropped from the filters screen's start dropdown.
 */
package app.listeners3

import android.widget.AutoCompleteTextView
import app.databinding.ACHFiltersBinding

class ClearStartFocusOnDismissListener(private val binding: ACHFiltersBinding) :
    AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.startDropdown.clearFocus()
    }
}
