/*
 * When the fragment's dialog shows, sets its bottom sheet behaviour to expanded; the cast assumes
 * the dialog is a BottomSheetDialog.
 */
package app.ui.base

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: BaseBottomSheetFragment<*>) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = fragment.dialog as BottomSheetDialog

        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
