package app.dalvarex.forms

import app.dialogs.ErrorDialog

class CareProviderSuccessDialogListener(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment) :
    ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.findNavController().o()
    }

    /**
     * Dismissing the success dialog takes no action.
     */
    override fun onCancel() {
    }
}
