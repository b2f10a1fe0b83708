/*
 * Restyles the buttons of the given AlertDialog once it is shown, since its buttons exist only
 * then.
 */
package app.checkdeposit.callbacks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R

class DialogShowListener(
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // The constructor's dialog is styled; the DialogInterface passed in is not used.
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false)
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false)
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            androidx.core.content.ContextCompat.getColor(
                this.dialog.context,
                R.color.colorAccent
            )
        )
    }
}
