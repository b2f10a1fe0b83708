/*
 * Adjusts a dialog once it appears, acting on the dialog given at construction rather than the
 * interface the callback receives; the type field selects the adjustment.
 */
package app.beltera

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(private val dialog: Dialog, private val type: Int) : DialogInterface.OnShowListener{
    override fun onShow(dialogInterface: DialogInterface?) {
        // Type 0 expands a bottom sheet dialog; any other type styles the buttons of an alert dialog
        when (type) {
            0 -> {
                // The container is looked up here because the bottom sheet view exists only once
                // the dialog is shown; the !! throws if it is not found.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Expanding on show opens the sheet at full height instead of its collapsed peek
                // height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                // The dialog must really be an AlertDialog for nonzero types, or this cast throws
                // ClassCastException.
                val alertDialog = (dialog as AlertDialog)
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                // Only the positive button gets the accent color; the negative keeps the theme
                // color.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(alertDialog.context, R.color.colorAccent))
            }
        }
    }
}
