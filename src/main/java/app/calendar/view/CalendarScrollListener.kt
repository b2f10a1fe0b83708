/*
 * Calls h on whatever CalendarView.h0 returns for the held calendar each time the list's scrolling
 * comes to rest; scroll offsets are ignored.
 */
package app.calendar.view

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

class CalendarScrollListener(
    val calendarView: CalendarView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CalendarView.h0(calendarView).h()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
