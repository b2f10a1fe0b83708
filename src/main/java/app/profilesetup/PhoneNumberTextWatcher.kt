/*
 * Watches the phone input: after each edit it hides the field's error and enables Continue only at
 * exactly ten digits.
 */
package app.profilesetup

import android.text.Editable
import android.text.TextWatcher
import app.databinding.AddPhoneNumberBinding
import app.dependents3.EditTextUtils

class PhoneNumberTextWatcher(
    private val binding: AddPhoneNumberBinding
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(editable: Editable?) {
    binding.includedPhone.phoneLayout.isErrorEnabled = false
    // For example, 9 or 11 digits leave the button disabled.
    binding.continueButton.isEnabled =
      EditTextUtils.digitCount(binding.includedPhone.phoneInput) == 10
  }
}
