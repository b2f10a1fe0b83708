/*
 * Validates one form field when it loses focus and puts an error on its input layout. The type
 * value picks the form: 0 checks the set-password field's length with isPasswordLengthInvalid, and
 * any other value requires a non-empty first name on the personal-details form.
 */
package app.auth.changepassword

import android.view.View
import app.dependents3.EditTextUtils
import app.databinding.PersonalDetailsBinding
import app.databinding.SetPasswordBinding
import app.network.error.isPasswordLengthInvalid
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class FocusValidationListener(
	private val type: Int,
	private val binding: androidx.viewbinding.ViewBinding,
	private val owner: BaseFragment<*>
) : View.OnFocusChangeListener {

	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		// The casts below assume that binding and owner match type; a mismatched pair throws
		// ClassCastException on the first focus change.
		if (type == 0) {
			val setPasswordBinding = binding as SetPasswordBinding
			val setUpPasswordFragment = owner as SetUpPasswordFragment

			if (!hasFocus) {
				if (isPasswordLengthInvalid(setPasswordBinding.passwordInput.text.toString())) {
					val errorText = setUpPasswordFragment.getString(R.string.password_field_validation)

					val fieldContainer = setPasswordBinding.passwordInputLayout
					fieldContainer.error = errorText
					fieldContainer.isErrorEnabled = true
				}
			}
		} else {
			val personalDetailsBinding = binding as PersonalDetailsBinding
			val personalDetailsFragment = owner as PersonalDetailsFragment

			// This is checked only when focus leaves the field; gaining focus does nothing.
			if (!hasFocus && EditTextUtils.textLength(personalDetailsBinding.firstNameInput) == 0) {
				val errorText = personalDetailsFragment.getString(R.string.first_name_mandatory)
				personalDetailsBinding.firstNameInputLayout.error = errorText
			}
		}
	}
}
