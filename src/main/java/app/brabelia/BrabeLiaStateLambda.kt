/*
 * Draws the BrabeLia screen from its state. Typing and error show the first panel, and loading
 * shows the second. An error also clears the entered OTP, marks it as wrong and shows a message.
 */
package app.brabelia

import android.view.View
import app.databinding.BrabeLiaBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment

class BrabeLiaStateLambda(
    private val binding: BrabeLiaBinding,
    private val fragment: BrabeLiaFragment
) : (BrabeLiaState) -> Unit {

    override fun invoke(state: BrabeLiaState) {
        // OTP entry is blocked only while the state is Loading.
        binding.otpView.isEnabled = state != BrabeLiaState.Loading
        when (state) {
            is BrabeLiaState.Typing -> binding.viewAnimator.displayedChild = 0
            is BrabeLiaState.Loading -> binding.viewAnimator.displayedChild = 1
            is BrabeLiaState.Error -> {
                binding.viewAnimator.displayedChild = 0
                // Reset otp when error is encountered
                binding.otpView.apply {
                    setOTP("")
                    showError()
                }

                // The message is chosen by exact string match: only the error text "Master Pin
                // expired" gives the expired message, and any other text gives the incorrect PIN
                // message.
                val errorMessage =
                    if (fragment.viewModel.errorMessage == "Master Pin expired") {
                        fragment.getString(R.string.master_pin_has_expired)
                    } else {
                        fragment.getString(R.string.incorrect_pin)
                    }

                binding.errorText.run {
                    text = errorMessage
                    visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }
}
