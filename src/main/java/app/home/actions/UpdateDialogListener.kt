/*
 * Handles the update dialog's buttons. Confirm opens the app in the store using the fragment's
 * context, and cancel does nothing.
 */
package app.home.actions

import app.dialogs.ErrorDialog
import app.network.error.openAppInStore
import com.pelnora.melvovan.ui.main.home.HomeFragment

class UpdateDialogListener(private val fragment: HomeFragment) : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() = Unit.also { fragment.requireContext().openAppInStore() }
}
