/*
 * Draws each day cell of the schedule calendar from a list of per-day schedule data and turns cell
 * clicks into date selection. The calendar library calls create once per cell view and bind each
 * time a day is shown in it. bind looks the date up in days, attaches a DayClickListener, then
 * sets the number, the shift dots and the background. The caller must keep days and selectedDate
 * up to date and have the cells rebound, since nothing here refreshes them by itself.
 */
package app.myschedule

import android.view.View
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import app.databinding.DayCellBinding
import app.network.error.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.MyScheduleCalendarMonth
import java.time.LocalDate

class CalendarDayBinder(
    var selectedDate: LocalDate?,
    val onDateSelected: (LocalDate) -> Unit
) : DayBinder<CalendarDayBinder.DayViewHolder> {

    var calendarMonth: CalendarMonth? = null
    /**
     * Set by DayClickListener to the tapped day's entry just before the selection callback runs;
     * null when that day has no entry in days.
     */
    var selectedDay: MyScheduleCalendarMonth.Day? = null
    /**
     * Schedule data for the shown month. A date with no matching entry gets no shift dots and,
     * unless it is selected or today, the normal background.
     */
    var days: List<MyScheduleCalendarMonth.Day> = emptyList()
    /**
     * Captured once when the binder is built, so the today highlight stays on that date until a
     * new binder is made.
     */
    val today: LocalDate = LocalDate.now()

    inner class DayViewHolder(view: View) : ViewContainer(view) {
        val binding: DayCellBinding = DayCellBinding.bind(view)
    }

    override fun create(view: View): DayViewHolder = DayViewHolder(view)

    override fun bind(container: DayViewHolder, day: CalendarDay) {
        val date = day.date
        // Linear search where the first match wins, so if days holds two entries for one date only
        // the first is drawn.
        val dayData = days.find { it.day == date }

        // A new listener is made on every bind so that a reused cell always carries the day it now
        // shows, not the one it showed before.
        container.view.setOnClickListener(
            DayClickListener(
                day,
                this,
                dayData,
                onDateSelected
            )
        )

        // Set day number
        container.binding.dayTv.text = date.dayOfMonth.toString()

        // Both the in-month and out-of-month branches set every dot and the background, because a
        // reused cell would otherwise keep the look of its last day.
        if (day.owner == DayOwner.THIS_MONTH) {
            container.binding.dayTv.visibility = View.VISIBLE

            // Set shift dots
            container.binding.morningShiftDot.visibility = if (dayData?.hasMorningShift == true) View.VISIBLE else View.GONE
            container.binding.eveningShiftDot.visibility = if (dayData?.hasEveningShift == true) View.VISIBLE else View.GONE
            container.binding.nightShiftDot.visibility = if (dayData?.hasNightShift == true) View.VISIBLE else View.GONE
            container.binding.customShiftDot.visibility = if (dayData?.hasCustomShift == true) View.VISIBLE else View.GONE

            // Style based on state
            when {
                // Checks run in order and the first true one wins: selected, then today, then full
                // day off or holiday, then first half off, then second half off. For example, a
                // selected date that is also a holiday gets the selected background and white
                // text.
                date == selectedDate -> {
                    // Selected day
                    container.binding.dayTv.setTextColorRes(R.color.white)
                    container.binding.dayTv.setBackgroundResource(R.drawable.selected_day_bg)
                }
                date == today -> {
                    // Today but not selected
                    container.binding.dayTv.setTextColorRes(R.color.black)
                    container.binding.dayTv.setBackgroundResource(R.drawable.today_bg)
                }
                dayData?.hasDayOff == true || dayData?.hasHoliday == true -> {
                    // Full day off
                    container.binding.dayTv.setTextColorRes(R.color.black)
                    container.binding.dayTv.setBackgroundResource(R.drawable.full_day_off)
                }
                dayData?.hasFirstHalfOff == true -> {
                    // First half off
                    container.binding.dayTv.setTextColorRes(R.color.black)
                    container.binding.dayTv.setBackgroundResource(R.drawable.first_half_bg)
                }
                dayData?.hasSecondHalfOff == true -> {
                    // Second half off
                    container.binding.dayTv.setTextColorRes(R.color.black)
                    container.binding.dayTv.setBackgroundResource(R.drawable.second_half_bg)
                }
                else -> {
                    // Normal day with or without shifts
                    container.binding.dayTv.setTextColorRes(R.color.black)
                    container.binding.dayTv.setBackgroundResource(R.drawable.normal_day_bg)
                }
            }
        } else {
            // Disabled day (not this month)
            container.binding.dayTv.setTextColorRes(R.color.colorGrey)
            // Out-of-month days are greyed and lose their dots whatever their data says, and
            // DayClickListener ignores taps on them.
            container.binding.dayTv.setBackgroundResource(R.drawable.disabled_day_bg)
            container.binding.morningShiftDot.visibility = View.GONE
            container.binding.eveningShiftDot.visibility = View.GONE
            container.binding.nightShiftDot.visibility = View.GONE
            container.binding.customShiftDot.visibility = View.GONE
        }
    }
}
