/*
 * Shows a success dialog with a close button and the given string resource as its message.
 * Confirming the dialog navigates back through HepBSuccessDialogListener.
 */
package app.dalvarex.forms

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.dialogs.ErrorDialog

class HepBSuccessHandler(private val fragment: HepBFormFragment): (Int) -> Unit {
    override fun invoke(message: Int) {
        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.success_exclamation,
            message = message,
            positiveButtonTitle = R.string.close,
            drawableRes = R.drawable.ic_success,
            dialogListener = HepBSuccessDialogListener(fragment)
        ).show()
    }
}
