/*
 * When the wrapped BottomSheetDialog is shown, puts its sheet container into the expanded state.
 */
package app.banking.debitcard

import android.content.DialogInterface
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener
{
    override fun onShow(di: DialogInterface)
    {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The view is looked up on the stored dialog, not on di, and the !! throws a
        // NullPointerException when no view has that id.
        BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
