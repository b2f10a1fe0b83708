/*
 * When a location fragment's AlertDialog shows, turns cancellation into a failure report if the
 * fragment is cancelable. It also restyles both buttons: no all-caps, and the positive one in the
 * accent colour.
 */
package app.ui.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

class ButtonColorShowListener(
    private val fragment: LocationFragment<*>,
    private val dialog: AlertDialog
) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // Only cancelable dialogs report failure when canceled, for example by Back or a tap
        // outside.
        if (fragment.cancelable) {
            val dismissListener = DialogDismissListener(fragment, dialog)
            // The cancel path reuses DialogDismissListener, so a cancel counts as a failure, just
            // as the deny button does.
            dialog.setOnCancelListener { dismissListener.onDismiss(it) }
        }
        // The buttons exist only once the dialog shows, which is why this runs in onShow.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.colorAccent))
    }
}
