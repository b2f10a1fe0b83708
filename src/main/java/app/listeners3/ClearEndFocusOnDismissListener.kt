/*
 * When the dropdown's popup closes, focus is dropped from the filters screen's end dropdown.
 */
package app.listeners3

import android.widget.AutoCompleteTextView
import app.databinding.ACHFiltersBinding

class ClearEndFocusOnDismissListener(private val binding: ACHFiltersBinding) :
    AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.endDropdown.clearFocus()
    }
}
