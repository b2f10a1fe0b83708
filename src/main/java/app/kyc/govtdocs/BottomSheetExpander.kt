/*
 * Forces a material bottom sheet dialog to open fully expanded as soon as it is shown, instead of
 * stopping at its collapsed peek height.
 */
package app.kyc.govtdocs

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(
    private val dialog: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast throws if the dialog has no design_bottom_sheet view.
        val bottomSheet = dialog.findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout

        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
