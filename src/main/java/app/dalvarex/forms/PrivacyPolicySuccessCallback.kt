/*
 * Shows a success dialog for the privacy policy form using the message resource id it receives,
 * with the success title, close button and success icon. The dialog's dismiss and confirm events
 * go to PrivacyPolicyDialogListener for the same fragment. requireContext throws if the fragment
 * is not attached to a context.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment

class PrivacyPolicySuccessCallback(
    private val fragment: PrivacyPolicyFormFragment
) : (Int) -> Unit {
    override fun invoke(msg: Int) {
        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.success_exclamation,
            message = msg,
            buttonText = R.string.close,
            iconRes = R.drawable.ic_success,
            listener = PrivacyPolicyDialogListener(fragment)
        ).show()
    }
}
