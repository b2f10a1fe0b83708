package app.listeners4

import android.widget.AutoCompleteTextView
import app.databinding.CreateRequestBinding

/**
 * Listener to clear focus when supervisor dropdown is dismissed.
 *
 * @property binding View binding containing views.
 */
class DropdownDismissListener(
    private val binding: CreateRequestBinding
) : AutoCompleteTextView.OnDismissListener {

    /**
     * Clears focus from supervisor input view.
     */
    override fun onDismiss() {
        // Runs whenever the supervisor dropdown closes, so the input does not stay focused
        // afterwards.
        binding.supervisorInput.clearFocus()
    }
}
