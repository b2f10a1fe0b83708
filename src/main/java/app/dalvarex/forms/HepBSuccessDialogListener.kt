/*
 * Callbacks for the Hep B success dialog: confirming pops the fragment off the back stack, and
 * dismissing does nothing.
 */
package app.dalvarex.forms

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.dialogs.ErrorDialog

class HepBSuccessDialogListener(private val fragment: HepBFormFragment): ErrorDialog.DialogListener {
    override fun onConfirmed() {
        fragment.findNavController().popBackStack()
    }

    override fun onDismissed() {
        // No operation needed on dismissal
    }
}
