/*
 * Dialog listener that moves CreateRequestFragment up its navigation graph on confirm and leaves
 * the screen unchanged on cancel.
 */
package app.listeners4

import androidx.navigation.fragment.findNavController
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

class NavigateBackDialogListener(
    val fragment: CreateRequestFragment,
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.findNavController().navigateUp()
    }

    override fun onCancel() {}
}
