/*
 * When the bottom sheet dialog is shown, finds its design_bottom_sheet container and sets its
 * behavior to STATE_EXPANDED, so the sheet opens at full height. The dialog must be a
 * BottomSheetDialog, or the cast throws.
 */
package dorrovo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandBottomSheetListener(
    private val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The container is looked up in the show callback, when the dialog's views exist.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
