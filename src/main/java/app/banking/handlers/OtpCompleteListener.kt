/*
 * Submits the PIN once the OTP view reports it is filled. It reads the OTP from the binding and
 * launches SubmitPinCoroutine in the view model's scope on the IO dispatcher.
 */
package app.banking.handlers

import androidx.lifecycle.viewModelScope
import app.databinding.FingerprintLayoutBinding
import kotlinx.coroutines.launch
import app.view.BooleanResultCallback
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import kotlinx.coroutines.Dispatchers

class OtpCompleteListener(val binding: FingerprintLayoutBinding, val fragment: BankingFragment) : BooleanResultCallback{
    override fun onResult(isFilled: Boolean) {
        if (isFilled) {
            val otp = binding.otpView.getOtp()
            // A null OTP skips submission without any feedback.
            otp?.let {
                val viewModel = fragment.getViewModel()
                // 2: the start argument keeps its default
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitPinCoroutine(viewModel, it, null))
            }
        }
    }
}
