package app.shifts.ui

import android.view.View
import app.network.error.setTextColorRes
import app.network.error.setTintColor
import com.melvovan.nurseapp.R

/**
 * Day binder: a creates the holder for a cell, and b styles it against the adapter's selected date
 * and today.
 */
class CalendarDayBinder(private val containerFactory: ShiftsAdapter.CalendarViewHolder, private val calendar: ShiftsAdapter) : hf.e_2<hf.k_2> {
    override fun a(view: View): hf.k_2 {
        return app.shifts.ui.DayViewHolder(view)
    }

    override fun b(container: hf.k_2, day: gf.a_2) {
        // Any other container type throws ClassCastException here.
        val c = container as ShiftsAdapter.CalendarViewHolder.DayViewHolder
        c.day = day
        val dayText = c.binding.exThreeDayText
        val dotView = c.binding.exThreeDotView
        val date = day.s
        dayText.text = date.dayOfMonth.toString()
        if (day.t == gf.c_2.THIS_MONTH) {
            dayText.visibility = View.VISIBLE
            when {
                // Selected is checked before today, so the selected style wins when both are the
                // same day.
                date == calendar.selectedDate -> {
                    // If this is the selected date, show a round background and change the text color.
                    dayText.setTextColorRes(R.color.colorWhite)
                    dayText.setBackgroundResource(R.drawable.ic_checkbox_unselected)
                    setTintColor(R.color.colorPrimaryVariant, dayText)
                    // The dot view is hidden in every branch.
                    dotView.visibility = View.GONE
                }
                date == calendar.today -> {
                    // If this is the today, show a round transparent background and change the text color.
                    dayText.setTextColorRes(R.color.colorPrimaryVariant)
                    dayText.setBackgroundResource(R.drawable.ic_checkbox_unselected)
                    setTintColor(R.color.colorPrimaryTransparent, dayText)
                    dotView.visibility = View.GONE
                }
                else -> {
                    // Default
                    dayText.setTextColorRes(R.color.colorAccent)
                    dayText.background = null
                    dotView.visibility = View.GONE
                }
            }
        } else { // Date outside the current month
            // Days from adjacent months keep their cell but show no text.
            dayText.visibility = View.GONE
            dotView.visibility = View.GONE
        }
    }
}
