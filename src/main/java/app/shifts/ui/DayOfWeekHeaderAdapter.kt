/*
 * Fills the weekday legend of calendar month views: create wraps each view in a LegendViewHolder,
 * and bind labels the legend's children in order from daysOfWeek.
 */
package app.shifts.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendarview.model.CalendarMonth
import app.calendar.view2.MonthViewBinder
import app.network.error.setTextColorRes
import com.melvovan.nurseapp.R
import java.time.DayOfWeek

class DayOfWeekHeaderAdapter(private val daysOfWeek: Array<DayOfWeek>) :
    MonthViewBinder<LegendViewHolder> {

    override fun create(view: View): LegendViewHolder {
        return LegendViewHolder(view)
    }

    override fun bind(container: LegendViewHolder, data: CalendarMonth) {
        val layout = container.legendLayout
        // The legend is filled only once, with the first letter of each weekday
        if (layout.tag == null) {
            // The month stored in tag marks the legend as filled for every later bind.
            layout.tag = data.month
            layout.children
                .map(ToTextViewFunction)
                .forEachIndexed { index, textView ->
                    textView.text =
                        daysOfWeek[index].name.first().toString()
                    textView.setTextColorRes(R.color.colorAccent)
                }
        }
    }
}
