package app.dalvarex.forms

import app.dialog.ErrorDialog

class CareProviderSuccessDialogListener(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment) :
    ErrorDialog.DialogListener {
    override fun onConfirm() {
        b1.l_2.a(fragment).o()
    }

    /**
     * Dismissing the success dialog takes no action.
     */
    override fun onCancel() {
    }
}
