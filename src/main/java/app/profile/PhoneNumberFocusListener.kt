/*
 * Checks the phone number when its field loses focus and shows the update dialog when it gains
 * focus.
 */
package app.profile

import android.view.View
import app.databinding.PersonalDetailsBinding
import app.network.error.isLengthTen
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class PhoneNumberFocusListener(
    private val binding: PersonalDetailsBinding,
    private val fragment: PersonalDetailsFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // An empty field is not flagged; a non-empty one that fails isLengthTen gets the
        // validation error. The error is never cleared here.
        if (!hasFocus && !binding.phoneInput.phone.text.isNullOrEmpty() && !isLengthTen(binding.phoneInput.phone.text.toString())) {
            val error: String = fragment.getString(R.string.phone_number_field_validations)
            binding.phoneInput.phoneLayout.error = error
            return
        }
        // Reached only when the error branch did not return; showUpdateDialog gets false on every
        // gain of focus.
        if (hasFocus) {
            fragment.showUpdateDialog(false)
        }
    }
}
