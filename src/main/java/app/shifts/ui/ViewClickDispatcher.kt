/*
 * Handles two clicks, chosen by kind, casting target and extra to that kind's types. Kind 0
 * switches a sort sheet to the highest paid option, mirroring MostRecentClickListener with the
 * dropdown in place of the employer spinner. Any other kind submits a new password from
 * SetUpPasswordFragment: an OnboardingActivity host runs the reset path and any other host runs
 * the submit path, each on the IO dispatcher in the view model's scope.
 */
package app.shifts.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.changepassword.ResetPasswordLambda
import app.auth.changepassword.SubmitPasswordCoroutine
import app.databinding.SetPasswordBinding
import app.databinding.SortBottomSheetBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.SortBottomSheetFragment
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as SortBottomSheetBinding
                val fragment = extra as SortBottomSheetFragment
                // Only a click while the dropdown is hidden posts the sort option; later clicks
                // just hide the keyboard.
                if (binding.dropdown.visibility == View.GONE) {
                    binding.dropdown.visibility = View.VISIBLE
                    binding.spinnerEmployer.visibility = View.GONE
                    binding.spinnerJob.visibility = View.GONE

                    fragment.viewModel.sortOption.setValue(Pair(fragment.getString(R.string.highest_paid), true))

                }

                fragment.hideKeyboard()
            }
            else -> {
                val fragment = target as SetUpPasswordFragment
                val binding = extra as SetPasswordBinding
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                val context = fragment.requireActivity()
                val args = fragment.navArgs
                if (context is OnboardingActivity) {
                    val viewModel = fragment.viewModel
                    // A missing email or OTP becomes an empty string here, so the reset gets
                    // non-null values.
                    val email = args.value.email.orEmpty()
                    val newPassword = binding.etPassword.text.toString()
                    val otpCode = args.value.otpCode.orEmpty()
                    // Inputs are read on the main thread before launching, so the background work
                    // uses the password as typed at the click, and the job is cancelled if the
                    // view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ResetPasswordLambda(viewModel, email, newPassword, otpCode, true)() }
                } else {
                    val viewModel = fragment.viewModel
                    val userId = args.value.userId
                    val email = args.value.email
                    val newPassword = binding.etPassword.text.toString()
                    val otpCode = args.value.otpCode.orEmpty()
                    viewModel.viewModelScope.launch(Dispatchers.IO) { SubmitPasswordCoroutine(viewModel, userId, 8, newPassword, email, otpCode).invokeSuspend() }
                }
            }
        }
    }
}

/** The screen's navigation arguments, read through .value as from their lazy holder. */
private val app.auth.changepassword.SetUpPasswordFragmentArgs.value get() = this
