package app.dalvarex.forms

import app.dialog.ErrorDialog
import b1.l_2
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningDialogListener(private val fragment: PreScreeningFormFragment) : ErrorDialog.DialogListener {
    override fun onDismiss() {}
    /**
     * Only confirm acts on the fragment. Dismissing the dialog does nothing.
     */
    override fun onConfirm() {
        l_2.a(fragment).o()
    }

}
