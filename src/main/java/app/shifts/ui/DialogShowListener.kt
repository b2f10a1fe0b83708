/*
 * Restyles an AlertDialog's buttons once it is shown: all-caps is turned off on both buttons, and
 * the positive button gets the accent colour.
 */
package app.shifts.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R

class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Runs on show because AlertDialog.getButton returns null until the dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(androidx.core.content.ContextCompat.getColor(dialog.context, R.color.colorAccent))
    }
}
