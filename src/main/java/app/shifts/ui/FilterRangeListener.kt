package app.shifts.ui

import app.ui.slider.RangeSliderListener
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

/**
 * Named listener for rate range slider in FilterActivity
 */
class FilterRangeListener(private val activity: FilterActivity) : RangeSliderListener {
    override fun onStartTouch() {}
    
    override fun onStopTouch() {}
    
    override fun onRangeChanged(lowerValue: Float, upperValue: Float) {
        // Fractional slider values are truncated toward zero; nothing is stored while the activity
        // has no filter.
        activity.filter?.lowestRate = lowerValue.toInt()
        activity.filter?.highestRate = upperValue.toInt()
    }
}
