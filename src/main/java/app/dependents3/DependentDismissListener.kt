/*
 * Clears focus from the second dropdown input when its list closes, as ClearFocusOnDismissListener
 * does for the first one.
 */
package app.dependents3

import android.widget.AutoCompleteTextView
import app.databinding.DependentBinding

class DependentDismissListener(
    private val binding: DependentBinding
) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.secondDropdownInput.clearFocus()
    }
}
