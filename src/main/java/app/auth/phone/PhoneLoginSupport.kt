package app.auth.phone

import androidx.lifecycle.viewModelScope
import app.databinding.FragmentLoginWithPhoneBinding
import app.databinding.LayoutPhoneFieldBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The phone page's code-and-number field, under the name its listeners read it by. */
val FragmentLoginWithPhoneBinding.phoneInput: LayoutPhoneFieldBinding get() = phoneField

/** Asks for an OTP to the number with its dialling code; the OTP screen's arguments (or the error) follow. */
fun PhoneLoginViewModel.verifyPhone(phoneCode: String, phone: String) {
    viewModelScope.launch(Dispatchers.Main) { VerifyPhoneLambda(this@verifyPhone, phoneCode, phone)() }
}
