/*
 * Shows a success dialog, built as not cancelable, once PIN verification returns an auth response.
 * PinVerifiedDialogListener picks the next screen only when the user confirms.
 */
package app.brabelia

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment

class PinVerifiedHandler(
    private val fragment: BrabeLiaFragment
) : (AuthResponse) -> Unit {

    override fun invoke(response: AuthResponse) {

        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.success_exclamation,
            detail = R.string.pin_verified_msg,
            confirm = R.string.close,
            imageResId = R.drawable.ic_success,
            confirmCallback = PinVerifiedDialogListener(response, fragment),
            cancelable = false
        ).show()

    }
}
