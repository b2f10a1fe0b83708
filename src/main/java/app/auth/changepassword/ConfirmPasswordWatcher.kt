/*
 * After each edit, sets or clears a mismatch error on the confirm-password field, then asks the
 * setup fragment to refresh its continue button.
 */
package app.auth.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.dependents3.EditTextUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class ConfirmPasswordWatcher(private val fragment: SetUpPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With a null binding the error update is skipped, but the continue button is still
        // refreshed below.
        fragment.binding?.apply {
            // Only flag a mismatch once the confirmation is longer than the password
            confirmPasswordLayout.isErrorEnabled =
                if (EditTextUtils.getLength(confirmPasswordEdit) > EditTextUtils.getLength(passwordEdit)
                    && passwordEdit.text.toString() != confirmPasswordEdit.text.toString()
                ) {
                    // Example: with the password "abc", a confirmation of "abcd" (4 > 3, different
                    // text) shows the error, while "abd" (equal lengths) shows none even though it
                    // differs.
                    confirmPasswordLayout.error =
                        fragment.getString(R.string.confirm_password_field_validation)
                    true
                } else {
                    false
                }
        }

        fragment.updateContinueButton()
    }
}
