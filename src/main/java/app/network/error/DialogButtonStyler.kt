/*
 * Styles an AlertDialog on show. Its positive and negative buttons lose all-caps, and the positive
 * button's text takes the accent color. The dialog given to the constructor is styled, not the
 * DialogInterface argument.
 */
package app.network.error

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

class DialogButtonStyler(private val dialog: androidx.appcompat.app.AlertDialog): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
       dialog.run {
           getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
           getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
           val baseColor = getButton(DialogInterface.BUTTON_POSITIVE)
           baseColor.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
       }
    }
}
