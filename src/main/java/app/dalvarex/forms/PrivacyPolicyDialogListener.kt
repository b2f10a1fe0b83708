package app.dalvarex.forms

import app.dialogs.ErrorDialog
import app.navigation.NavControllerProvider
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment

class PrivacyPolicyDialogListener(
    private val fragment: PrivacyPolicyFormFragment
) : ErrorDialog.DialogListener {

    override fun onDismiss() {}

    /**
     * Confirming leaves this screen by navigating up. Dismissing leaves the user here.
     */
    override fun onConfirm() {
        NavControllerProvider.navController(fragment).navigateUp()
    }
}
