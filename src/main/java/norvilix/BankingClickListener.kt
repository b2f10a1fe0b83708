/*
 * Dispatches a click by the integer type to one of three fragment actions, casting target to the
 * fragment class that type expects. Type 0 pops back to the transactions history destination, type
 * 1 passes "front_file" to showRemoveDialog, and any other type drives the two-step PIN entry on
 * PinCreationFragment. That PIN flow keeps its step in the view model's active flag. The first
 * click stores the PIN and switches the screen to confirm mode, and the next click launches
 * ConfirmPinCoroutine on IO with the re-entered PIN.
 */
package norvilix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.PaymentInitiatedBottomSheetFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.banking.security.SecurityActivity
import com.pelnora.melvovan.ui.main.banking.security.pin_creation.PinCreationFragment
import pincreation.ConfirmPinCoroutine
import kotlinx.coroutines.launch

class BankingClickListener(
    val target: Fragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as PaymentInitiatedBottomSheetFragment

                // inclusive is false, so the transactions history destination stays and becomes
                // the top of the stack.
                fragment.findNavController().popBackStack(R.id.transactionsHistoryFragment, false)
                return
            }
            1 -> {
                val fragment = target as RemoteCheckDepositBottomSheetDialog

                fragment.showRemoveDialog("front_file")
                return
            }
            else -> {
                val fragment = target as PinCreationFragment

                if (fragment.viewModel.active) {
                    // If binding or its otp is null, the click does nothing.
                    fragment.binding?.otpView?.otp?.let { otp ->
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = ConfirmPinCoroutine(viewModel, otp, null))
                    }
                } else {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.otpView.otp?.let { otp ->
                            fragment.viewModel.currentPin = otp
                        }
                        fragment.viewModel.active = true
                        // Clearing the field makes the user type the PIN again. The next click,
                        // with active now true, takes the confirm path above.
                        binding.otpView.setOTP("")
                        binding.titleText.setText(R.string.confirm_your_pin)
                        binding.continueButton.setText(R.string.continue_)
                        (fragment.requireActivity() as SecurityActivity).setConfirmMode(true)
                    }
                    return
                }

                return
            }
        }

    }
}
