package app.dalvarex.forms

import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import androidx.navigation.fragment.findNavController

class PrivacyPolicyDialogListener(
    private val fragment: PrivacyPolicyFormFragment
) : ErrorDialog.DialogListener {

    override fun onCancel() {}

    /**
     * Confirming leaves this screen by navigating up. Dismissing leaves the user here.
     */
    override fun onConfirm() {
        fragment.findNavController().navigateUp()
    }
}
