/*
 * Handles ErrorDialog callbacks for a HipaaFormFragment: confirming pops its navigation back
 * stack, while dismissing does nothing.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class HipaaDialogListener(
    val hipaaFragment: HipaaFormFragment? = null
) : ErrorDialog.DialogListener {
    override fun onDismiss() {

    }

    override fun onConfirm() {
        // With no fragment given, the default null makes confirming a no-op.
        hipaaFragment?.findNavController()?.popBackStack()
    }
}
