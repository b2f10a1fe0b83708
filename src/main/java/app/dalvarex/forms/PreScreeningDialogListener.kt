/*
 * Listener for the pre-screening success dialog: confirming pops the fragment off its navigation
 * back stack, and dismissing triggers nothing here.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningDialogListener(private val fragment: PreScreeningFormFragment) : ErrorDialog.DialogListener {
    override fun onDismiss() {}
    override fun onConfirm() {
        fragment.findNavController().popBackStack()
    }

}
