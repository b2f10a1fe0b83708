// Stands in for com.kizitonwose.calendarview.CalendarView (kizitonwose CalendarView 1.x), which no
// served library provides. A horizontal, month-by-month pager: each page is a month header (from
// monthHeaderResource, bound by monthHeaderBinder) over its weeks, whose day cells are inflated from
// dayViewResource and bound through dayBinder. Layout attributes: app:cv_dayViewResource and
// app:cv_monthHeaderResource.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Unlike the library's view, which scrolls vertically and continuously unless cv_orientation and
 * cv_scrollMode say otherwise, this stub always pages horizontally, one month at a time, and reads
 * only the two resource attributes.
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int =
        attrs?.getAttributeResourceValue(APP_NS, "cv_dayViewResource", 0) ?: 0
        set(value) { field = value; notifyCalendarChanged() }
    var monthHeaderResource: Int =
        attrs?.getAttributeResourceValue(APP_NS, "cv_monthHeaderResource", 0) ?: 0
        set(value) { field = value; notifyCalendarChanged() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<CalendarMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var lastReportedMonth: YearMonth? = null
    private val pager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = pager
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListenerIfNeeded()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        months = generateSequence(startMonth) { if (it < endMonth) it.plusMonths(1) else null }
            .map(::buildMonth).toList()
        lastReportedMonth = null
        notifyCalendarChanged()
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        pager.scrollToPositionWithOffset(index, 0)
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) smoothScrollToPosition(index)
    }

    fun scrollToDate(date: LocalDate) = scrollToMonth(YearMonth.from(date))

    /** Rebinds the cells showing date. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(pager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: pager.findFirstCompletelyVisibleItemPosition())

    private fun notifyMonthScrollListenerIfNeeded() {
        val month = findFirstVisibleMonth() ?: months.firstOrNull() ?: return
        if (month.yearMonth != lastReportedMonth) {
            lastReportedMonth = month.yearMonth
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(lead.toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (YearMonth.from(day) <= yearMonth || weeks.isEmpty()) {
            weeks += (0 until 7).map {
                val d = day.plusDays(it.toLong())
                val owner = when {
                    YearMonth.from(d) < yearMonth -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(d) > yearMonth -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(d, owner)
            }
            day = day.plusDays(7)
            if (YearMonth.from(day) > yearMonth) break
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(root)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val inflater = LayoutInflater.from(holder.root.context)
            holder.root.removeAllViews()
            if (monthHeaderResource != 0) {
                val header = inflater.inflate(monthHeaderResource, holder.root, false)
                holder.root.addView(header)
                (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.let { it.bind(it.create(header), month) }
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            for (week in month.weekDays) {
                val row = LinearLayout(holder.root.context).apply { orientation = LinearLayout.HORIZONTAL }
                for (day in week) {
                    val cell = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(row.context)
                    row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    // Unlike the library, which calls create once per day or header view and then
                    // reuses that container, this stub calls create again for every cell and
                    // header each time a month is bound.
                    binder?.let { it.bind(it.create(cell), day) }
                }
                holder.root.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    private companion object {
        const val APP_NS = "http://schemas.android.com/apk/res-auto"
    }
}
