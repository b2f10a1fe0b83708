/*
 * When the phone field of the phone login form loses focus, this counts its digits and sets an
 * error message on the field's layout if the count is wrong.
 */
package app.auth.phone

import android.view.View
import app.dependents3.EditTextUtils
import app.databinding.PhoneLoginBinding
import com.melvovan.nurseapp.R

class PhoneFocusChangeListener2(
    val binding: PhoneLoginBinding,
    val fragment: PhoneLoginFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            val phoneInput = binding.phoneInput
            val digitCount = EditTextUtils.digitCount(phoneInput.phone)
            // Only exactly 10 digits passes; 9 or 11 set the error. Gaining focus does nothing.
            if (digitCount != 10) {
                val errorMsg = fragment.getString(R.string.phone_number_field_validations)
                phoneInput.phoneLayout.error = errorMsg
            }
        }
    }
}
