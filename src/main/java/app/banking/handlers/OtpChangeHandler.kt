/*
 * On an ApiError, resets the OTP view to an empty value and publishes the error to the banking
 * view model's apiError.
 */
package app.banking.handlers

import app.databinding.FingerprintLayoutBinding
import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.banking.BankingFragment

class OtpChangeHandler(val binding: FingerprintLayoutBinding, val fragment: BankingFragment) :
        Function1<ApiError, Unit> {
        override fun invoke(error: ApiError) {
            binding.otpView.setOTP("")
            fragment.getViewModel().apiError.value = error
        }
    }
