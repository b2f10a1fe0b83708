/*
 * When the year picker's dialog is shown, this sets its bottom sheet to the collapsed state; the
 * cast expects the fragment's dialog to be a BottomSheetDialog.
 */
package app.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val dialogFragment: YearPickerDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        with(dialogFragment) {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
