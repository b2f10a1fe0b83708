/*
 * If creation succeeded, shows a success dialog whose continue button goes to
 * NavigateBackDialogListener for the fragment. A false value shows nothing. requireContext throws
 * when the fragment is not attached.
 */
package app.listeners4

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

class ShowCreatedDialogLambda(val fragment : CreateRequestFragment) : (Boolean) -> Unit {

    override fun invoke(successfullyCreated: Boolean) {
        if (successfullyCreated) {
            ErrorDialog(
                fragment.requireContext(),
                R.string.success_exclamation,
                R.string.missed_punch_request_creation_success,
                R.string.continue_,
                iconId = R.drawable.ic_success,
                listener = NavigateBackDialogListener(fragment)
            ).show()
        }
    }
}
