/*
 * Checks the phone number when its field loses focus: if EditTextUtils.digitCount of the phone
 * field is not 10, for example 9 or 11, phoneLayout shows invalid_phone_number.
 */
package app.profilesetup

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment
import app.databinding.AddPhoneNumberBinding
import app.dependents3.EditTextUtils

class PhoneNumberFocusListener(
    private val binding: AddPhoneNumberBinding,
    private val fragment: AddPhoneNumberFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        // Gaining focus does nothing, and this listener never clears the error once it is set.
        if (!hasFocus) {
            val phoneInput = binding.phoneInput
            if (EditTextUtils.digitCount(phoneInput.phone) != 10) {
                phoneInput.phoneLayout.error = fragment.getString(R.string.invalid_phone_number)
            }
        }
    }
}
