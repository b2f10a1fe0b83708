/*
 * After each edit of the confirm field, this re-checks whether it mismatches the password, shows
 * or hides the error, and then recomputes the submit state.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.extensions.getTextLength

class ConfirmPasswordTextWatcher(
    private val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // If the fragment has no binding, validation is skipped but updateSubmitState still runs.
        fragment.binding?.apply {
            val confirmLen   = confirmPasswordEditText.getTextLength()
            val passwordLen  = passwordEditText.getTextLength()

            // A mismatch counts only once the confirm text is longer than the password. For
            // example, with password "abc", the confirm text "ab" is not flagged but "abcd" is.
            // The equal-length "abd" is not flagged either.
            val isMismatch =
                confirmLen > passwordLen
                        && confirmPasswordEditText.getText().toString() != passwordEditText.getText().toString()

            if (isMismatch) {
                confirmPasswordLayout.error =
                    fragment.getString(R.string.confirm_password_field_validation)
            }

            // This clears the error whenever there is no mismatch, including an error set by the
            // focus listener.
            confirmPasswordLayout.isErrorEnabled = isMismatch
        }
        fragment.updateSubmitState()

    }
}
