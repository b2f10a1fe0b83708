/*
 * Routes clicks from several unrelated screens through one listener, choosing the branch by the
 * action code given at construction and casting target and extra to the types that branch expects.
 * Action 0 asks for endorsement confirmation before a check deposit, 1 toggles PIN masking, 2
 * forwards a location pick to an adapter, and every other code submits a phone number. If the
 * action and argument types do not match, the error appears only at click time, as a
 * ClassCastException.
 */
package app.checkdeposit.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import com.pelnora.melvovan.ui.user_profile_setup.AddPhoneNumberFragment
import app.databinding.DialogRemoteCheckDepositBinding
import app.databinding.AddPhoneNumberBinding as FragmentAddPhoneNumberBinding
import app.databinding.ChangePinBinding as FragmentChangePinBinding
import app.dialogs.ErrorDialog
import app.address.ui.SuggestionsAdapter as LocationAdapter
import phone.SubmitPhoneNumberBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * target and extra have no fixed types; their meaning depends on action, and the last branch takes
 * them in the opposite order, with the binding first and the fragment second.
 */
class DepositActionClickListener(
    val action: Int,
    val target: Any,
    val extra: Any
) :
    View.OnClickListener {
    /** The deposit sheet's Save button (action 0). */
    constructor(dialog: RemoteCheckDepositBottomSheetDialog, binding: DialogRemoteCheckDepositBinding) : this(0, dialog, binding)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val binding = extra as DialogRemoteCheckDepositBinding
                val dialog = target as RemoteCheckDepositBottomSheetDialog
                // The deposit is not submitted here; DepositConfirmListener submits it only after
                // the user answers the check_endorsed question.
                ErrorDialog(
                    dialog.requireContext(),
                    R.string.check_endorsed,
                    confirmLabel = R.string.yes,
                    cancelLabel = R.string.no,
                    icon = R.drawable.ic_question,
                    listener = DepositConfirmListener(binding, dialog)
                ).show()
            }

            1 -> {
                val fragment = target as ChangePinFragment
                val binding = extra as FragmentChangePinBinding
                // Toggles between showing and masking the entered PIN
                if (fragment.viewModel.isPinVisible) {
                    binding.pinView.hideOtp()
                    binding.eyeIcon.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_eye_open)
                    )
                } else {
                    binding.pinView.showOtp()
                    binding.eyeIcon.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_eye_closed)
                    )
                }
                // The flag is flipped after the views are updated, so the branch above reads the
                // state from before this click; e.g. visible true hides the PIN, shows the
                // open-eye icon and stores false.
                fragment.viewModel.isPinVisible = !fragment.viewModel.isPinVisible
            }

            2 -> (target as LocationAdapter).onLocationClick(extra as Location)

            else -> {
                val binding = target as FragmentAddPhoneNumberBinding
                val fragment = extra as AddPhoneNumberFragment
                val phoneLayout = binding.phoneLayout
                val phoneNumber = phoneLayout.phoneEt.text.toString()
                val viewModel = fragment.viewModel
                val phoneCode = phoneLayout.countryCodeTv.text.toString()
                // Both texts are read on the main thread before launching; the submission block
                // then runs on the IO dispatcher inside the view model's scope, so clearing that
                // view model cancels it.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitPhoneNumberBlock(viewModel, phoneCode, phoneNumber, null))
            }
        }
    }
}
