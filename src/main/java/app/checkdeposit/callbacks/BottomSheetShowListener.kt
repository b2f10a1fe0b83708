/*
 * Forces a bottom-sheet dialog to open fully expanded: when the dialog is shown, it finds the
 * sheet's container view and sets that view's BottomSheetBehavior to the expanded state.
 */
package app.checkdeposit.callbacks

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    val dialog: Dialog = bottomSheetDialog

    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The stored dialog is used rather than the di parameter, and the container is looked up
        // at show time; if the view is absent, the non-null cast to FrameLayout throws.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
