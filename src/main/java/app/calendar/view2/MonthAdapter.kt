package app.calendar.view2

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the calendar's month adapters: the ids of the header and footer views a month layout
 * may hold, which each MonthViewHolder looks up in its item view.
 */
abstract class MonthAdapter(val headerId: Int, val footerId: Int) : RecyclerView.Adapter<MonthViewHolder>()
