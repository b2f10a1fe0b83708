/*
 * Shows the given message as the description of a success dialog with a success icon, title and
 * close button. Its positive click goes to SuccessDialogListener, which finishes the activity.
 */
package app.changepin

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.security.change_pin.ChangePinFragment
import app.dialogs.ErrorDialog

class ShowSuccessDialogHandler(
    val fragment: ChangePinFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        with(ChangePinFragment.Companion) {
            ErrorDialog(
                fragment.requireContext(),
                R.string.success_exclamation,
                null,
                R.string.close,
                positiveClickListener = SuccessDialogListener(fragment),
                icon = R.drawable.ic_success,
                description = it,
            ).show()
        }
    }
}
