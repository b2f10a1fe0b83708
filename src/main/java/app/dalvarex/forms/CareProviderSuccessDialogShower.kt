/*
 * Shows the care provider success dialog for a message id passed as a Number, with a close button
 * and a listener that leaves the form on confirm.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R

class CareProviderSuccessDialogShower(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment) :
    Function1<Number, Unit> {
    override fun invoke(it: Number) {
        // toInt() narrows the Number, so the id must fit in an Int.
        val value = it.toInt()
        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.success_exclamation,
            message = value,
            confirmText = R.string.close,
            icon = R.drawable.ic_success,
            listener = CareProviderSuccessDialogListener(fragment)
        ).show()
    }
}
