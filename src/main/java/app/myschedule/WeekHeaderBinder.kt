/*
 * Fills the week-day legend in each month header from the activity's daysOfWeek list. The legend's
 * text views are labelled in order with three-letter names in grey.
 */
package app.myschedule

import android.view.View
import androidx.core.view.children
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import app.network.error.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarMonth
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

internal class WeekHeaderBinder(private val activity: MyScheduleActivity) : MonthHeaderFooterBinder<LegendViewHolder> {
    override fun create(view: View): LegendViewHolder = LegendViewHolder(view)

    override fun bind(container: LegendViewHolder, month: CalendarMonth) {
        val weekDaysOfYearMonth = activity.daysOfWeek
        val layout = container.binding.legendLayout
        // The tag marks a legend as already filled, so a reused header view is labelled only once.
        // It holds the first month bound, and nothing here reads it back.
        if (layout.tag == null) {
            layout.tag = month.yearMonth.toString()
            var index = 0
            for (textView in layout.children.map(ViewToTextFunction)) {
                // Child i gets entry i of daysOfWeek, so the list needs at least as many entries
                // as the legend has children.
                val dayOfWeek = weekDaysOfYearMonth[index++]
                val name = dayOfWeek.name
                val range = 0 until 3
                // Keeps characters 0 to 2 of the name, e.g. MONDAY becomes MON.
                textView.text = name.slice(range)
                textView.setTextColorRes(R.color.colorGrey)
            }
        }
    }
}
