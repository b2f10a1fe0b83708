/*
 * One click listener shared by three screens, which picks its action from kind. Kinds 0 and 1
 * press back on the facility-details or leave-history activity, and any other value requests a new
 * OTP on the OTP fragment. The target must be of the type that kind expects, or the cast throws
 * ClassCastException.
 */
package facility

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.otp.RequestOtpCoroutine
import app.otp.RequestOtpCoroutine2
import kotlinx.coroutines.launch

class OnClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as FacilityOrAgencyDetailsActivity)
                .apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            1 -> (target as LeaveHistoryDetailsActivity)
                .apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            else -> (target as ValidateOtpFragment)
                .apply {
                    // After requestOtp, the mode picks the request. FORGET_PASSWORD uses the view
                    // model's RequestOtpCoroutine; any other mode uses RequestOtpCoroutine2,
                    // passing true for PHONE_NUMBER or VERIFY_PHONE. Both run on the IO
                    // dispatcher.
                    requestOtp()
                    if (argsViewModel.mode == "FORGET_PASSWORD")
                        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { viewModel.RequestOtpCoroutine() }
                    else viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { RequestOtpCoroutine2(
                            viewModel,
                            (argsViewModel.mode == "PHONE_NUMBER"
                                    || argsViewModel.mode == "VERIFY_PHONE"),
                        )() }
                }
        }
    }
}
