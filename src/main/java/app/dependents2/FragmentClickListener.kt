/*
 * Turns a click into one of several fragment actions, chosen by kind. These are a delete
 * confirmation dialog, navigation to the history screen, dismissing a bottom sheet, or submitting
 * an OTP. owner and kind are fixed at construction, so an instance performs the same branch on
 * every click.
 */
package app.dependents2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.banking.instantpay.ActionToHistoryFragment
import app.network.error.navigateIfPresent
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaBottomSheetFragment
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

/**
 * kind picks the branch and the owner type: 0 ViewDependentsFragment, 1 InstantPayHomeFragment, 2
 * BelteRaBottomSheetFragment, anything else ValidateOtpFragment. owner is cast unchecked, so a
 * wrong pairing throws on click.
 */
class FragmentClickListener: View.OnClickListener {

    val owner: Fragment
    val kind: Int

    constructor(owner: Fragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ViewDependentsFragment

                // Read at click time rather than at construction, so it uses whatever
                // dependentArgs holds when tapped.
                val dependentId = fragment.dependentArgs.value.dependent.id

                // The dialog only asks for confirmation. The answer goes to
                // DependentDeleteListener with this fragment and id, which handles what follows.
                ErrorDialog(
                    context = fragment.requireContext(),
                    title = R.string.delete_dependent_confirmation_title,
                    description = fragment.getString(R.string.delete_dependent_confirmation_subtitle),
                    positiveButton = R.string.yes,
                    negativeButton = R.string.no,
                    icon = R.drawable.ic_warning,
                    listener = DependentDeleteListener(fragment, dependentId)
                ).show()
            }

            1 -> {
                val fragment = owner as InstantPayHomeFragment
                fragment.findNavController().navigateIfPresent(
                    ActionToHistoryFragment(
                        comingFromResult = false
                    )
                )

            }

            2 -> {
                val fragment = owner as BelteRaBottomSheetFragment
                fragment.dismiss()
            }

            else -> {
                val fragment = owner as ValidateOtpFragment

                val arguments = fragment.argsViewModel
                val type = arguments.type
                val viewModel = fragment.viewModel
                val binding = fragment.binding
                // A missing binding or OTP view yields an empty string, so the request still goes
                // out with an empty code instead of stopping here.
                val otp = binding?.otpView?.otp ?: ""

                // type picks the request. For example, "VERIFY_PHONE" passes the phone code and
                // number positionally to requestOtp. Any value not listed falls through to
                // validateEmail with phone, email and isForgetPasswordOtp true.
                when (type) {
                    "FORGET_PASSWORD" -> {
                        // Only this branch calls validateEmail with isForgetPasswordOtp false and
                        // with no phone or source.
                        viewModel.validateEmail(
                            otp = otp,
                            isPhone = null,
                            source = null,
                            isForgetPasswordOtp = false
                        )
                    }

                    "VERIFY_PHONE" -> {
                        viewModel.requestOtp(
                            otp = otp, arguments.phoneCodeAndNumber,
                            source = null
                        )
                    }

                    "PHONE_NUMBER" -> {
                        // Unlike VERIFY_PHONE, this call sends no phone number, only the code and
                        // the flag set to true.
                        viewModel.requestOtp(
                            otp = otp,
                            isForgetPasswordOtp = true
                        )
                    }

                    else -> {
                        viewModel.validateEmail(
                            otp = otp, isPhone = arguments.phoneCodeAndNumber, source = arguments.email,
                            isForgetPasswordOtp = true
                        )
                    }
                }
            }
        }
    }
}
