/*
 * Clears focus from the first dropdown input whenever its dropdown list closes.
 */
package app.dependents3

import android.widget.AutoCompleteTextView
import app.databinding.DependentBinding

class ClearFocusOnDismissListener(
    private val binding: DependentBinding
) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.dropdownInput.clearFocus()
    }
}
