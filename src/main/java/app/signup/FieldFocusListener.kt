/*
 * One focus listener for two forms, chosen by kind at construction. On focus loss it checks the
 * form's field and sets the matching error message, and it never clears one.
 */
package app.signup

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.databinding.FragmentRegisterWithEmailBinding
import app.databinding.PrivacyPolicyFormBinding
import extensions.getTextLength

class FieldFocusListener(
    private val kind: Int,
    private val binding: ViewBinding,
    private val owner: BaseFragment<*>
) : View.OnFocusChangeListener {

    // Kind 0 checks the confirm password field of the e-mail sign-up form; any other kind checks the privacy policy form field.
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The kind decides which casts run. The binding and owner passed in must be the matching
        // pair, or the casts below throw ClassCastException.
        when (kind) {
            0 -> {
                val _binding = binding as FragmentRegisterWithEmailBinding
                val _fragment = owner as EmailRegisterFragment
                // Compares the two fields as plain strings. Both empty counts as a match, so no
                // error is set in that case.
                if (!hasFocus && _binding.confirmPasswordEditText.text.toString() != _binding.passwordEditText.text.toString()) {
                    _binding.confirmPasswordInputLayout.error =
                        _fragment.getString(R.string.confirm_password_field_validation)
                }
            }
            else -> {
                // Any kind other than 0, for example 1 or -1, lands here and needs a privacy
                // policy form binding and fragment.
                val _binding = binding as PrivacyPolicyFormBinding
                val _fragment = owner as PrivacyPolicyFormFragment
                // Only an empty field (length 0) gets the error. Any text at all passes.
                if (!hasFocus && _binding.fieldEditText.getTextLength() == 0) {
                    _binding.fieldInputLayout.error = _fragment.getString(R.string.this_field_must_not_blank)
                }
            }
        }
    }

}
