/*
 * Once the dialog is shown, turns off all caps on its negative and positive buttons and sets the
 * positive button's text to the accent color; the buttons are looked up at show time.
 */
package app.chat2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R

class DialogButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(androidx.core.content.ContextCompat.getColor(dialog.context, R.color.colorAccent))
    }
}
