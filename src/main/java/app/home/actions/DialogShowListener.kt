/*
 * Restyles an AlertDialog's buttons once it is shown: both buttons drop all-caps text and the
 * positive button takes the accent color. AlertDialog.getButton returns null until the dialog is
 * shown, so this work has to happen in onShow.
 */
package app.home.actions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment

internal class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        HomeFragment.INITIAL_FLAG.let {
            val alertDialog = this.dialog
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
            val applyButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            applyButton.setTextColor(ContextCompat.getColor(this.dialog.context, R.color.colorAccent))
        }
    }
}
