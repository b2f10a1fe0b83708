package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

/**
 * The views of layout/list_item_internal_shift_request.xml that ShiftRequestAdapter binds; the
 * adapter looks them up itself (ids end in Tv/Lv/Gp, the fields do not).
 */
class InternalShiftRequestItemBinding(
    val rootLayout: ConstraintLayout,
    val mealTime: TextView,
    val messageCenterImg: ImageView,
    val overlapLink: TextView,
    val pricePerHour: TextView,
    val shiftConflictLayout: ConstraintLayout,
    val shiftName: TextView,
    val shiftRequestDate: TextView,
    val shiftSelectCb: CheckBox,
    val shiftTimings: TextView,
    val specialShiftGroup: Group
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
