/*
 * Runnable that calls h on CalendarView.h0's result for the held calendar.
 */
package app.calendar.view

import com.kizitonwose.calendarview.CalendarView

class CalendarUpdater(
    val calendarView: CalendarView
) :
    Runnable {
    override fun run() {
        CalendarView.h0(calendarView).h()
    }
}
