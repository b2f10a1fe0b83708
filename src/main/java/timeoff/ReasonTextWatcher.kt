/*
 * Reacts to each finished edit of the note input: afterTextChanged turns off the error on
 * secondInputLayout and copies the text into activity.viewModel.note, while the other two
 * callbacks do nothing.
 */
package timeoff

import android.text.Editable
import android.text.TextWatcher
import app.databinding.RegistrationFormBinding
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity

/**
 * Watches the text of the note input, clears its error
 * and updates the viewmodel's note field.
 */
class ReasonTextWatcher(
    private val binding: RegistrationFormBinding,
    private val activity: ApplyTimeOffActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, before: Int, start: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.run {
            // The error is only turned off if it is currently on.
            if (secondInputLayout.isErrorEnabled) {
                secondInputLayout.isErrorEnabled = false
            }
            // If s is null, toString() stores the text "null".
            activity.viewModel.note = s.toString()
        }
    }
}
