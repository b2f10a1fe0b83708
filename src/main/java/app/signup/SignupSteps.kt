package app.signup

import app.databinding.CountryCodeBinding
import app.databinding.PrivacyPolicyFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.Glide
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The phone page's Send OTP as a coroutine block: requestOtp on the main thread, which the view
 * model's LiveData needs. This is always a sign-up, so comingFromLogin (passed as null) is not sent.
 */
class RequestOtpCoroutine(
    private val viewModel: AuthViewModel,
    private val countryCode: String,
    private val phoneNumber: String,
    private val comingFromLogin: Boolean?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        viewModel.requestOtp(countryCode, phoneNumber)
    }
}

/** The email page's Sign up as a coroutine block: verifyCode with the email and password, on the main thread. */
class VerifyCodeCoroutine(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        viewModel.verifyCode(email, password)
    }
}

/** Shows the picked country's dialling code and flag on the phone page and re-checks its Send OTP button. */
class CountrySelectionCallback(
    private val binding: CountryCodeBinding,
    private val fragment: PhoneRegisterFragment
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        binding.phoneInput.phoneCode.text = fragment.getString(R.string.phone_code_placeholder, country.phoneCode)
        Glide.with(binding.phoneInput.flag).load(country.flagUrl).into(binding.phoneInput.flag)
        fragment.updateSendState()
    }
}

/** The privacy form's name field, the one FieldFocusListener checks for a blank entry. */
val PrivacyPolicyFormBinding.fieldEditText: TextInputEditText get() = nameTi

val PrivacyPolicyFormBinding.fieldInputLayout: TextInputLayout get() = nameTil
