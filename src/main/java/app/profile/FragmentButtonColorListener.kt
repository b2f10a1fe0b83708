/*
 * When the dialog is shown, turns off all-caps on its negative and positive buttons and gives the
 * positive button the accent colour.
 */
package app.profile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

class FragmentButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    /**
     * Works on the dialog passed to the constructor, not on the parameter; the buttons exist once
     * the dialog is shown, which is why this sits in onShow.
     */
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                this.dialog.context,
                R.color.colorAccent
            )
        )
    }
}
