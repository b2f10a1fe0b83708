/*
 * Checks the email field each time it loses focus and sets the validation message on its input
 * layout when the text is invalid. The error is only ever set here, never cleared, and gaining
 * focus does nothing.
 */
package app.auth.phone

import android.view.View
import app.network.error.isInvalidEmail
import com.melvovan.nurseapp.R
import app.databinding.LoginFormBinding

/** Email validation on focus change */
class EmailFocusListener(
    private val binding: LoginFormBinding,
    private val fragment: EmailLoginFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(binding) {
            if (!hasFocus && etEmail.text.toString().isInvalidEmail()) {
                tilEmail.error = fragment.getString(R.string.email_field_validation)
            }
        }
    }
}
