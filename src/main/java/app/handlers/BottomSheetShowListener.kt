/*
 * Fully expands a bottom sheet dialog as soon as it is shown. It finds the dialog's
 * design_bottom_sheet container and sets that container's BottomSheetBehavior state to
 * STATE_EXPANDED.
 */
package app.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    val dialog: Dialog = bottomSheetDialog

    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The stored dialog is used, not the dialogInterface argument. Its layout must hold
        // design_bottom_sheet as a FrameLayout, or the cast throws.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.melvovan.nurseapp.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Expand the sheet fully
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
