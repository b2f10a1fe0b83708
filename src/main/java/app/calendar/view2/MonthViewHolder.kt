/*
 * Holds one month page: its week rows and optional header and footer binders. The header and
 * footer views are looked up once, using the adapter's ids, when the holder is built. Their
 * containers stay null until they are created.
 */
package app.calendar.view2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MonthViewHolder(
        adapter: MonthAdapter,
        itemView: ViewGroup,
        val weeks: List<MonthContainer>,
        val headerBinder: MonthViewBinder<DayViewContainer>?,
        val footerBinder: MonthViewBinder<DayViewContainer>?
) : RecyclerView.ViewHolder(itemView) {
    val headerView = itemView.findViewById<View>(adapter.headerId)
    var headerContainer: DayViewContainer? = null

    val footerView = itemView.findViewById<View>(adapter.footerId)
    var footerContainer: DayViewContainer? = null
}
