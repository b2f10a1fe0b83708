/*
 * Restyles an AlertDialog's buttons when it appears: both labels keep their given case and the
 * positive one takes the accent color.
 */
package app.profile.image

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R

/**
 * Listener that customizes dialog button appearance.
 */
class DialogShowListener(
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    
    /**
     * Buttons exist only once the dialog is created, so this runs on show.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            androidx.core.content.ContextCompat.getColor(dialog.context, R.color.colorAccent)
        )
    }
}
