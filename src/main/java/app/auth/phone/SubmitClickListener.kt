/*
 * On click, sends the country code text and phone text of the phone login form to the fragment's
 * view model verifyPhone, with no checks here.
 */
package app.auth.phone

import android.view.View
import app.databinding.PhoneLoginBinding

class SubmitClickListener constructor(
    val binding: PhoneLoginBinding,
    val fragment: PhoneLoginFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.verifyPhone(
            binding.phoneInput.phoneCode.text.toString(),
            binding.phoneInput.phone.text.toString()
        )
    }
}
