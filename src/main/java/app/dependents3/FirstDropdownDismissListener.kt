/*
 * Clears focus from the first dropdown whenever its suggestion popup is dismissed, whether by a
 * selection or by tapping outside.
 */
package app.dependents3

import android.widget.AutoCompleteTextView
import app.databinding.DependentBinding

class FirstDropdownDismissListener(private val binding: DependentBinding) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.firstDropdown.clearFocus()
    }
}
