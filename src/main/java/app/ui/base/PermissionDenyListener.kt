/*
 * The deny button: marks the permission as pending, reports failure 4 and closes the dialog, like
 * DialogDismissListener.
 */
package app.ui.base

import android.content.DialogInterface

class PermissionDenyListener(private val fragment : LocationFragment<*>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, w: Int) {
        fragment.permissionPending = true
        fragment.onLocationFailed(4)
        dialog.dismiss()
    }
}
