package app.dependents2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.otp.VerifyOtpCoroutine
import app.otp.ViewEvent
import com.pelnora.melvovan.ui.main.account.dependents.DependentsActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import kotlinx.coroutines.launch

/**
 * type picks how owner is cast: 0 needs a DependentsActivity, 1 an ApplyTimeOffActivity, any other
 * value an OtpFragment; a mismatch throws ClassCastException.
 */
class BackOrVerifyClickListener(@JvmField val owner: Any, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (owner as DependentsActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                (owner as ApplyTimeOffActivity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val fragment = owner as OtpFragment
                val viewModel = fragment.viewModel
                // With no binding or OTP view, an empty string is still sent for verification.
                val otp = fragment.binding?.otpView?.otp ?: ""
                val verifyFlag = fragment.args.verifyFlag
                // Loading is given to viewEvent before the verification coroutine starts.
                viewModel.viewEvent.postValue(ViewEvent.Loading)
                // Runs the OTP verification in the view model's scope.
                viewModel.viewModelScope.launch(block = VerifyOtpCoroutine(verifyFlag, viewModel, otp, null))
            }
        }
    }
}

/** The OTP screen's view model, its state and navigation arguments under the names the Verify branch reads. */
private val OtpFragment.viewModel get() = otpViewModel
private val OtpFragment.args get() = phoneViewModel
private val app.otp.ValidateOtpViewModel.viewEvent get() = viewState
/** The screen's one flag argument (comingFromLogin), which picks the verification call. */
private val app.otp.OtpFragmentArgs.verifyFlag get() = comingFromLogin
