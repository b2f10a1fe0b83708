package app.dalvarex.forms

import app.ui.dialog.ErrorDialog
import b1.l_2
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class HipaaDialogListener(
    val hipaaFragment: HipaaFormFragment
) : ErrorDialog.DialogListener {
    /**
     * Dismissing does nothing; only onConfirm acts on the fragment.
     */
    override fun onDismiss() {

    }

    override fun onConfirm() {
        l_2.a(hipaaFragment).o()
    }
}
