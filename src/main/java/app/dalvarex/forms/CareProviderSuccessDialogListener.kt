/*
 * Success dialog listener for the care provider form: confirming pops the fragment off the
 * navigation back stack, and cancelling does nothing.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class CareProviderSuccessDialogListener(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment) :
    ErrorDialog.DialogListener {
    override fun onConfirm() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
    }

    override fun onCancel() {
    }
}
