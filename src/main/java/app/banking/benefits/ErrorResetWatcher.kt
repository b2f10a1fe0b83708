/*
 * Clears the input layout's error once the user edits the text, then has the opt-out dialog
 * fragment recheck its submit button. The before-change and on-change callbacks do nothing.
 */
package app.banking.benefits

import android.text.Editable
import android.text.TextWatcher
import app.databinding.OptedOutDialodLayoutBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment

class ErrorResetWatcher(
    private val binding: OptedOutDialodLayoutBinding,
    private val viewModel: OptOutDialogFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(binding) {
            inputLayout.apply {
                if (isErrorEnabled) {
                    isErrorEnabled = false
                }
            }
        }
        // Runs on every edit, not only when an error was cleared.
        viewModel.updateSubmitButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
