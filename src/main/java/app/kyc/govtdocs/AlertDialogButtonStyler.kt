/*
 * Restyles an AlertDialog's buttons once it appears: neither is forced to capitals, and the
 * positive one gets the accent color.
 */
package app.kyc.govtdocs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

class AlertDialogButtonStyler(
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    /**
     * The button views exist only after the dialog is shown, so they are fetched here.
     */
    override fun onShow(di: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.colorAccent))
    }
}
