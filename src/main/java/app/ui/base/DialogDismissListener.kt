/*
 * Marks the permission as pending, reports failure code 4 to the fragment and closes the stored
 * dialog.
 */
package app.ui.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogDismissListener(
    private val fragment : LocationFragment<*>,
    private val dialog : AlertDialog) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.permissionPending = true
        fragment.onLocationFailed(4)
        // This closes the stored AlertDialog; the argument may be null.
        this.dialog.dismiss()
    }
}
