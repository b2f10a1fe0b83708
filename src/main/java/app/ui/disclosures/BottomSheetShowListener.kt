/*
 * Listener for a BottomSheetDialog's show event that drives the Material design_bottom_sheet
 * container through its BottomSheetBehavior.
 */
package app.ui.disclosures

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
    dialog: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    /**
     * Kept as a Dialog, so onShow casts it back to BottomSheetDialog, and the di argument goes
     * unused.
     */
    private val dialog: Dialog = dialog

    // Opens the bottom sheet fully expanded as soon as the dialog is shown.
    override fun onShow(di: DialogInterface?) {
        // findViewById returns null if the container is absent, and the cast to FrameLayout then
        // throws.
        val view = (dialog as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout
        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
