/*
 * Makes a bottom sheet dialog open fully expanded when shown, instead of stopping at its collapsed
 * peek height.
 */
package app.shifts.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    private val dialog: Dialog = dialog

    override fun onShow(dialogInterface: DialogInterface?) {
        // The lookup runs on show, when the dialog's content views exist; the cast throws if the
        // sheet container is missing.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
