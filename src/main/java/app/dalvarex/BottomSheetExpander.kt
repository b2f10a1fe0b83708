/*
 * Makes a bottom sheet dialog open fully expanded: when the dialog reports it is shown, the sheet
 * container is looked up by its id and its behavior is set to the expanded state.
 */
package app.dalvarex

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val d = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val b = BottomSheetBehavior.from(d)
        b.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
