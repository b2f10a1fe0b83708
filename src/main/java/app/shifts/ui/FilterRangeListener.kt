/*
 * Writes the rate range slider's values into the activity's filter as whole numbers; touch start
 * and stop are ignored, and nothing is written while filter is null.
 */
package app.shifts.ui

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

/**
 * Named listener for rate range slider in FilterActivity
 */
class FilterRangeListener(private val activity: FilterActivity) : OnRangeChangedListener {
    override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    
    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    
    override fun onRangeChanged(view: RangeSeekBar, lowerValue: Float, upperValue: Float, isFromUser: Boolean) {
        // toInt truncates, so 12.9 becomes 12.
        activity.filter?.lowestRate = lowerValue.toInt()
        activity.filter?.highestRate = upperValue.toInt()
    }
}
