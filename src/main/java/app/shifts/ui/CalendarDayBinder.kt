package app.shifts.ui

import android.view.View
import app.network.error.setTextColorRes
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * Day binder: create makes the holder for a cell, and bind styles it against the adapter's selected date
 * and today.
 */
class CalendarDayBinder(private val containerFactory: ShiftsAdapter.CalendarViewHolder, private val calendar: ShiftsAdapter) : DayBinder<ViewContainer> {
    override fun create(view: View): ViewContainer {
        return containerFactory.DayViewHolder(view)
    }

    override fun bind(container: ViewContainer, day: CalendarDay) {
        // Any other container type throws ClassCastException here.
        val c = container as ShiftsAdapter.CalendarViewHolder.DayViewHolder
        c.day = day
        val dayText = c.binding.exThreeDayText
        val dotView = c.binding.exThreeDotView
        val date = day.date
        dayText.text = date.dayOfMonth.toString()
        if (day.owner == DayOwner.THIS_MONTH) {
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

/** setTintColor with the view last, as the binder calls it. */
private fun setTintColor(colorRes: Int, view: View) = view.setTintColor(colorRes)
