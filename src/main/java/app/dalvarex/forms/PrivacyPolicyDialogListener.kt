/*
 * Dialog listener that navigates the fragment up one destination when the dialog is confirmed, and
 * does nothing on dismiss.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment

class PrivacyPolicyDialogListener(
    private val fragment: PrivacyPolicyFormFragment
) : ErrorDialog.DialogListener {

    override fun onDismiss() {}

    override fun onConfirm() {
        fragment.findNavController().navigateUp()
    }
}
