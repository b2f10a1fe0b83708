/*
 * Passes every finished text change to onInputChanged, which is called on the ApplyTimeOffActivity
 * class itself and is handed the form binding rather than the edited text; beforeTextChanged and
 * onTextChanged are empty.
 */
package timeoff

import android.text.Editable
import android.text.TextWatcher
import app.databinding.RegistrationFormBinding
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity

/**
 * Watcher that notifies the activity after each text change.
 */
class RecalculateTextWatcher(private val binding: RegistrationFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, before: Int, start: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // This runs once per edit, after the Editable already holds the new text.
        ApplyTimeOffActivity.onInputChanged(binding)
    }
}
