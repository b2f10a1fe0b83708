/*
 * Clears focus from the location dropdown whenever the AutoCompleteTextView it is set on dismisses
 * its popup.
 */
package app.ui.helpers

import android.widget.AutoCompleteTextView
import app.databinding.FragmentCreateReimbursementBinding

class ClearLocationFocusOnDismissListener(private val binding: FragmentCreateReimbursementBinding) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        binding.locationDropdown.clearFocus()
    }
}
