/*
 * Handles three clicks, each casting fragment and binding to a matching pair. Id 0
 * (BankingFragment, FingerprintLayoutBinding) shows or hides the PIN. Id 1 (ShiftsFragment,
 * ShiftsBinding) swaps between calendar and list views. Any other id (EnterPasswordFragment,
 * EnterPasswordBinding) runs LoginLambda on the IO dispatcher. The toggle flags live in each
 * fragment's view model, so every click flips the icon and the flag together.
 */
package app.banking.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.auth.changepassword.LoginLambda
import app.databinding.EnterPasswordBinding
import app.databinding.FingerprintLayoutBinding
import app.databinding.ShiftsBinding
import app.network.error.getDrawableCompat
import app.ui.base.BaseFragment
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment
import com.pelnora.otptextview.OtpTextView
import kotlinx.coroutines.Dispatchers

class MultiActionClickListener(val actionId: Int, val binding: ViewBinding, val fragment: BaseFragment<*>) : View.OnClickListener{
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment as BankingFragment
                binding as FingerprintLayoutBinding
                // When initialLoad is true, the click unmasks the PIN and shows the open eye; the
                // flag is then inverted, so the next click masks it again.
                val isIdle = fragment.getViewModel().initialLoad
                val ivEyeIcon = binding.passwordToggle
                val pinEntry: OtpTextView = binding.otpView
                if (isIdle) {
                    pinEntry.unmask()
                    ivEyeIcon.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_eye_open))
                } else {
                    pinEntry.mask()
                    ivEyeIcon.setImageDrawable(fragment.requireContext().getDrawableCompat(R.drawable.ic_eye_closed))
                }
                fragment.getViewModel().initialLoad = !fragment.getViewModel().initialLoad
            }
            1 -> {
                fragment as ShiftsFragment
                binding as ShiftsBinding
                // A null isCalendarView counts as false, so the first click picks ic_list_view and
                // sets the flag to true.
                val b = fragment.getViewModel().isCalendarView.value ?: false
                binding.toolbarLayout.viewToggle.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context, if (b) {
                            // hideDateBanner runs only when leaving calendar view (b true), as a
                            // side effect inside the icon choice.
                            fragment.hideDateBanner()
                            R.drawable.ic_calendar
                        } else R.drawable.ic_list_view
                    )
                )
                fragment.getViewModel().isCalendarView.value = !b

            }
            else -> {
                fragment as EnterPasswordFragment
                binding as EnterPasswordBinding

                val viewModel = fragment.viewModel
                val navArgs = fragment.navArgs
                val password = binding.passwordInput.text.toString()
                val email = navArgs.email
                // 2: the start argument keeps its default
                viewModel.viewModelScope.launch(Dispatchers.IO) { LoginLambda(viewModel, email, password)() }

            }
        }
    }
}
