/*
 * After each edit, hides the phone field's error and enables the continue button only when the
 * field holds exactly ten digits.
 */
package app.auth.phone

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentSignInSignUpWithPhoneBinding
import app.dependents3.EditTextUtils

class PhoneTextWatcher(
    val binding: FragmentSignInSignUpWithPhoneBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val input = binding.phoneInput
        // This hides any message PhoneFocusChangeListener set. With eleven digits, the button
        // stays disabled and no error is shown until focus leaves.
        input.phoneLayout.isErrorEnabled = false
        val digits = EditTextUtils.digitCount(input.phone)
        binding.continueButton.isEnabled = digits == 10
    }
}
