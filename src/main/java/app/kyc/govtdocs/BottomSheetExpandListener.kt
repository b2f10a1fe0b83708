/*
 * Opens a BottomSheetDialog fully expanded when it is shown, instead of at its peek height.
 */
package app.kyc.govtdocs

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Finds the sheet container by Material's design_bottom_sheet id. The non-null cast throws
        // if that view is absent.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from<FrameLayout>(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
