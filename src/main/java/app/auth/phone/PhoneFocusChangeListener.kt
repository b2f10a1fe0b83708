/*
 * Validates the phone field when it loses focus, showing the invalid-number error unless the field
 * holds exactly ten digits.
 */
package app.auth.phone

import android.view.View
import app.dependents3.EditTextUtils
import app.databinding.FragmentSignInSignUpWithPhoneBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment

class PhoneFocusChangeListener(
    val binding: FragmentSignInSignUpWithPhoneBinding,
    val fragment: SignInSignUpWithPhoneFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Gaining focus does nothing here. PhoneTextWatcher later hides the error by turning off
        // isErrorEnabled.
        if (!hasFocus) {
            val input = binding.phoneInput
            val digits = EditTextUtils.digitCount(input.phone)
            // For example, nine or eleven digits both set the error, and ten leaves it untouched.
            if (digits != 10)
                input.phoneLayout.error = fragment.getString(R.string.invalid_phone_number)
        }
    }
}
