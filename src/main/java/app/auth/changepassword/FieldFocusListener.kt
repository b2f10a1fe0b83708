/*
 * One focus listener serves two screens, chosen by kind. Kind 0 treats the binding and fragment as
 * the password-setup pair and flags a mismatch when focus leaves. Any other kind treats them as
 * the personal-details pair: it flags an empty email when focus leaves and shows the update dialog
 * when focus arrives.
 */
package app.auth.changepassword

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.dependents3.EditTextUtils
import app.databinding.PersonalDetailsBinding
import app.databinding.SetPasswordBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class FieldFocusListener(private val kind: Int, private val binding: ViewBinding, private val fragment: BaseFragment<*>) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (kind == 0) {
            // kind must match the binding and fragment types passed in, or these casts throw
            // ClassCastException.
            val b = binding as SetPasswordBinding
            val f = fragment as SetUpPasswordFragment
            with(b) {
                // This branch only sets the mismatch error and never clears it, even when the
                // texts match.
                if (!hasFocus && passwordEdit.text.toString() != confirmPasswordEdit.text.toString()) {
                    val confirmPasswordError = f.getString(R.string.confirm_password_field_validation)
                    confirmPasswordLayout.error = confirmPasswordError
                    confirmPasswordLayout.isErrorEnabled = true
                }
            }
            return
        }

        val b = binding as PersonalDetailsBinding
        val f = fragment as PersonalDetailsFragment
        with(b) {
            // Unlike the password branch, this sets only the error text, not isErrorEnabled.
            if (!hasFocus && EditTextUtils.getLength(emailEdit) == 0) {
                emailLayout.error = f.getString(R.string.email_mandatory)
            } else if (hasFocus) {
                f.showUpdateDialog(true)
            }
        }
    }
}
