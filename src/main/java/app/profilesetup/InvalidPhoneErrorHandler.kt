/*
 * Sets the invalid-phone-number string as the phone layout's error; the argument is ignored, so
 * any call, even with null, shows it.
 */
package app.profilesetup

import app.databinding.AddPhoneNumberBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment

class InvalidPhoneErrorHandler(
  private val binding: AddPhoneNumberBinding,
  private val fragment: AddPhoneNumberFragment
) : Function1<Unit?, Unit> {

  override fun invoke(unit: Unit?) {
    binding.includedPhone.phoneLayout.error = fragment.getString(R.string.invalid_phone_number)
  }
}
