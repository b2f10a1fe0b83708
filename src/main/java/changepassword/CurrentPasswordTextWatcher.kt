/*
 * After each edit of the current-password field, hides its error on currentPasswordTIL and tells
 * ChangePasswordActivity through onFieldsChanged that the fields changed.
 */
package changepassword

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.account.change_password.ChangePasswordActivity
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * TextWatcher class for current password field.
 */
class CurrentPasswordTextWatcher(val binding: ChangePasswordBinding, val activity: ChangePasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        // Because this runs on every edit, a length error shown on focus loss goes away once the
        // text changes.
        binding.currentPasswordTIL.isErrorEnabled = false
        ChangePasswordActivity.onFieldsChanged(activity)
    }

}
