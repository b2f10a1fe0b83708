/*
 * Handles clicks on two screens, chosen by an action code. Code 0 pops the add-dependent screen
 * off the navigation stack. Any other code restarts SMS retrieval on the OTP screen and resends
 * the code.
 */
package app.dependents3

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import app.otp.ResendOtpCoroutine
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target must be the fragment type its action expects. Each branch casts it, so a mismatch throws
 * ClassCastException on click.
 */
class FragmentClickListener(private val target: BaseFragment<*>, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                (target as AddNewDependentFragment).findNavController().popBackStack()
            }
            else -> {
                with(target as OtpFragment) {
                    startSmsRetriever()
                    val viewModel = otpViewModel
                    // The flag handed to ResendOtpCoroutine is the negation of comingFromLogin,
                    // read through the resendAllowed alias below.
                    val resend = !phoneViewModel.resendAllowed
                    // The resend runs on IO in the OTP view model's scope, so it outlives this
                    // click but not the view model.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ResendOtpCoroutine(viewModel, resend)
                    }
                    // The resending message appears right away, before the request has finished or
                    // failed.
                    util.MessageHelper.showMessage(this, getString(R.string.resending))
                }
            }
        }
    }
}

/** The screen's one flag argument (comingFromLogin), under the name the Resend branch reads. */
private val app.otp.OtpFragmentArgs.resendAllowed get() = comingFromLogin
