/*
 * One click listener serves two screens, chosen by kind. Kind 0 reports the bound eligible
 * benefit's id to the adapter's listener. Any other kind flips the reset-PIN screen's
 * passwordVisible flag and swaps the eye icon. target and argument are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.benefits.eligible

import android.view.View
import app.databinding.ResetPinBinding
import app.network.error.getDrawableCompat
import app.view.c
import app.view.e
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EligibleBenefits
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleBenefitsAdapter
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment

class SwitchClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as EligibleBenefitsAdapter
                val item = argument as EligibleBenefits
                // argument is the EligibleBenefits item captured when the listener was created, so
                // the id sent is that item's and not read from the clicked view.
                holder.listener.onBenefitSelected(item.benefitId)
            }
            else -> {
                val fragment = target as ResetPinFragment
                val binding = argument as ResetPinBinding
                with(fragment) {
                    with(binding) {
                        // The icon follows the flag as it was before this click. If
                        // passwordVisible was true, the open eye is shown and the flag then
                        // becomes false, and the next click does the reverse, so each click
                        // alternates.
                        if (viewModel.passwordVisible) {
                            otpView.e()
                            eyeIcon.setImageDrawable(getDrawableCompat(requireContext(), R.drawable.ic_eye_open))
                        } else {
                            otpView.c()
                            eyeIcon.setImageDrawable(getDrawableCompat(requireContext(), R.drawable.ic_eye_closed))
                        }
                        viewModel.passwordVisible = !viewModel.passwordVisible
                    }
                }
            }
        }
    }
}
