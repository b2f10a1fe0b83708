package app.banking.debitcard2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.RequestDebitCardBinding

/**
 * A functional [TextWatcher] that turns off the nickname error once any text is changed
 */
class ErrorClearingTextWatcher(
    private val binding: RequestDebitCardBinding
) : TextWatcher {
    /**
     * Turns off the error state of the nickname TextInputLayout
     */
    override fun afterTextChanged(editable: Editable): Unit = with(binding) {
        // Fires on every edit, even one that leaves the field empty. Any error shown afterwards
        // has to be set again by another listener.
        nicknameLayout.isErrorEnabled = false
    }

    /**
     * @see [TextWatcher.beforeTextChanged] not used
     */
    override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) = Unit

    /**
     * @see [TextWatcher.onTextChanged] not used
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) =
        Unit
}
