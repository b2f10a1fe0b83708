/*
 * Drives a RecyclerView of shift cards that can be led by a month calendar row and an empty-state
 * row. One list, `shifts`, backs every row. A shared placeholder Shift fills index 0 for the
 * calendar and the next slot for the empty state, and getItemViewType picks each row's layout from
 * those flags, the position and the shift's status. Callers toggle the leading rows with
 * setCalendarVisible and setOngoingAndSearch, then replace the trailing shifts with updateShifts,
 * which keeps whatever leading rows the flags call for. Taps, date picks, clock-in and meal-break
 * actions all go out through ShiftItemListener.
 */
package app.shifts.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.BrowseShiftsListItemsBinding
import app.databinding.CalendarDayCellBinding
import app.databinding.ListItemCalendarBinding
import app.databinding.ListItemOngoingShiftBinding
import app.databinding.ListItemShiftBinding
import app.databinding.NoShiftItemLayoutBinding
import app.network.error.getWeekOrder
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.pelnora.melvovan.data.model.Shift
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

/**
 * Row order is fixed: the calendar row comes first when shown, then the empty-state row when
 * hasOngoingShift is set, then the shift cards. Every mutator rebuilds the list, and most redraw
 * all of it with notifyDataSetChanged. A listType of "Applied" routes card taps to
 * onAppliedShiftClick and widens the ongoing-card test, while "Browse" picks the browse card
 * layout.
 */
@SuppressLint("NotifyDataSetChanged")
class ShiftsAdapter(
    private val listener: ShiftItemListener,
    private val countryCode: String,
    val isBrowse: Boolean = false,
    private val listType: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type IDs are plain ints matched in onCreateViewHolder, so each must stay distinct.
     * The placeholder Shift below has id "0": updateShifts compares ids to spot a leading row,
     * while setOngoingAndSearch finds the placeholder by equality.
     */
    companion object {
        private const val ONGOING_HOLDER_ID = 1
        private const val CALENDAR_HOLDER_ID = 0
        private const val SHIFT_HOLDER_ID = 2
        private const val NO_SHIFT_HOLDER_ID = 3

        // Stand-in row that reserves a list slot for the calendar or the empty-state item
        private val placeholderShift = Shift(
            "0", "abc", null, "Day shift", null, "2023-04-14", "Seattle, WA (+ 0,5mi) ",
            "Cardiology", "Plastic surgery nurse", 3.0f, "07:00 am", "", "", "7:00 am", "8 hrs", 50.0f, 300, "NA", "",
            "", "GMT", "20", null, null, null, null, null, null, null, null, null, false, null, false, null
        )
    }

    /** The applied tab's form: listener, country code, list type and its page size. */
    constructor(listener: ShiftItemListener, countryCode: String, listType: String?, pageSize: Int) :
        this(listener, countryCode, false, listType)

    /** The browse tab's form; sourceTab is the list type ("Browse" uses the browse card). */
    constructor(listener: ShiftItemListener, countryCode: String, allowShiftsLottieAnimation: Boolean, sourceTab: CharSequence?) :
        this(listener, countryCode, allowShiftsLottieAnimation, sourceTab?.toString())

    /** Whether the next page is loading (the list keeps its rows meanwhile). */
    var isLoadingMore = false
        private set

    /**
     * Only records the flag; it neither changes the rows nor notifies the RecyclerView.
     */
    fun showLoading(loading: Boolean) {
        isLoadingMore = loading
    }

    /**
     * The browse list is not paged through PagingData; submitting one (an empty one when the sort
     * changes) clears the shift rows until the new page arrives.
     */
    fun submitData(lifecycle: androidx.lifecycle.Lifecycle, pagingData: androidx.paging.PagingData<Shift>) =
        updateShifts(emptyList(), false)

    /** setOngoingAndSearch under the names the browse handlers pass (hidden ongoing shifts show the empty row). */
    fun setOngoingAndSearch(isOngoingShiftsHidden: Boolean, isSearch: Boolean, unit: Unit = Unit) =
        setOngoingAndSearch(isOngoingShiftsHidden, isSearch)

    /** updateShifts under the names the month view passes. */
    fun updateShifts(shifts: List<Shift>, isMonthView: Boolean, unit: Unit = Unit) = updateShifts(shifts, isMonthView)

    /** Replaces the shift rows, keeping the calendar/ongoing rows in front. */
    fun setShiftsInternal(list: List<Shift>) = updateShifts(list, false)

    /**
     * Set only by setCalendarVisible; when true, position 0 is bound as the calendar row whatever
     * Shift sits there.
     */
    private var showCalendar = false
    /**
     * Chooses the empty-state row's wording; it is set by setOngoingAndSearch and read when that
     * row binds.
     */
    private var isSearching = false
    /**
     * The day highlighted in the calendar; it stays null until a day cell is tapped or
     * setSelectedDate runs.
     */
    internal var selectedDate: LocalDate? = null
    /**
     * Captured once when the adapter is built and used for the today dot, so it does not move
     * forward if the screen stays open past midnight.
     */
    internal val today = LocalDate.now()
    /**
     * The month the calendar shows. It outlives rebinding so the calendar reopens on it, and it
     * stays null until a scroll or an arrow tap sets it.
     */
    internal var displayedMonth: YearMonth? = null
    /**
     * When true, the slot after the calendar (or position 0 without it) is bound as the
     * empty-state row.
     */
    private var hasOngoingShift = false
    /**
     * Backing list for all rows, placeholders included, so an index here is the adapter position.
     */
    internal var shifts: List<Shift> = emptyList()
    /**
     * Builds the header title; for example, March 2024 becomes "Mar 2024" in an English locale,
     * since ofPattern uses the default locale for month names.
     */
    internal val monthFormatter = DateTimeFormatter.ofPattern("MMM yyyy")

    @SuppressLint("NotifyDataSetChanged")
    fun setCalendarVisible(visible: Boolean) {
        // Showing prepends the placeholder as a new index 0, shifting every row down. Hiding drops
        // index 0, which assumes the calendar row is there; removeFirst throws on an empty list.
        showCalendar = visible
        shifts = if (showCalendar)
            mutableListOf(placeholderShift).apply {
                addAll(shifts.toMutableList())
            } else {
            shifts.toMutableList().apply {
                removeFirst()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the list as leading rows plus list. Example: with the calendar shown, no empty row
     * and shifts [P, s1, s2], updateShifts([s3], false) keeps P and gives [P, s3], while
     * isCalendar true keeps all old rows and gives [P, s1, s2, s3].
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateShifts(list: List<Shift>, isCalendar: Boolean) {
        val shifts = mutableListOf<Shift>()
        if (showCalendar || hasOngoingShift) {
            // Adds a placeholder only when the current list is empty or does not already start
            // with one, so the leading slot is not doubled.
            if (this.shifts.isEmpty() || this.shifts.first().id != placeholderShift.id) {
                shifts.add(placeholderShift)
            }
        }
        // In calendar mode every existing row is kept, so list is appended after them as further
        // rows.
        if (isCalendar) {
            shifts.addAll(this.shifts.toMutableList())
        } else {
            // Otherwise only the leading rows survive: two when both flags are set, one when
            // either is. The two-row branch reads index 1, so the list is expected to hold both
            // leading rows by then.
            if(showCalendar && hasOngoingShift && this.shifts.isNotEmpty()) {
                shifts.add(this.shifts[0])
                shifts.add(this.shifts[1])
            } else if (showCalendar && !hasOngoingShift && this.shifts.isNotEmpty()) {
                shifts.add(this.shifts.first())
            } else if (!showCalendar && hasOngoingShift && this.shifts.isNotEmpty()) {
                shifts.add(this.shifts.first())
            }
        }
        shifts.addAll(list.toMutableList())
        this.shifts = shifts
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(selectedCal: Calendar) {
        val selected = selectedDate
        // Converts the Calendar to a LocalDate in the device's zone and redraws only when the day
        // differs, so a call echoing the date already picked in the calendar does nothing.
        val selectedCalDate =
            selectedCal.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        if (selected != selectedCalDate) {
            selectedDate = selectedCal.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOngoingAndSearch(isAdded: Boolean, isSearching: Boolean) {
        this.isSearching = isSearching
        // wasAdded makes a repeated true call leave the list as it is and lets a false call remove
        // a row only if one had been added.
        val wasAdded = hasOngoingShift
        hasOngoingShift = isAdded
        // Adding prepends only when the empty-state row is not already present. There is no
        // notifyDataSetChanged here, so the new rows reach the screen only with a later notifying
        // call such as updateShifts.
        shifts = if (isAdded) {
            if (wasAdded) shifts else mutableListOf(placeholderShift).apply {
                addAll(shifts.toMutableList())
            }
        } else {
            shifts.toMutableList().apply {
                if (wasAdded && contains(placeholderShift)) {
                    // With the calendar shown the empty-state row sits at index 1, otherwise at 0;
                    // for example, [P, P, s1] with the calendar becomes [P, s1].
                    if (showCalendar) removeAt(1) else removeFirst()
                }
            }
        }
    }

    override fun getItemCount() = shifts.size

    /**
     * Placeholder positions are decided by the flags alone, before shifts[position] is read, so
     * the placeholder's own status never matters.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showCalendar && position == 0 -> CALENDAR_HOLDER_ID
            // && binds tighter than ||, so each side picks the empty-state row's own position.
            showCalendar && hasOngoingShift && position == 1 || !showCalendar && hasOngoingShift && position == 0 -> NO_SHIFT_HOLDER_ID
            // Parsed as (clock-in reached, list "Applied", status neither PENDING nor REJECTED) or
            // status ONGOING or ACTIVE. So an ONGOING shift uses the ongoing card in any list,
            // while an ACCEPTED shift past clock-in does so only in the Applied list.
            shifts[position].isClockInTimeReached && listType == "Applied" && (shifts[position].shiftStatus != "PENDING" && shifts[position].shiftStatus != "REJECTED") || (shifts[position].shiftStatus == "ONGOING" || shifts[position].shiftStatus == "ACTIVE") -> ONGOING_HOLDER_ID
            else -> SHIFT_HOLDER_ID
        }
    }

    /**
     * Branches on the holder's class rather than the view type, so each holder class has exactly
     * one binding path here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShiftViewHolder -> {
                val shift = shifts[position]
                holder.itemView.apply {
                    // Both card bindings are filled field by field in the same way; only the
                    // layout inflated in onCreateViewHolder differs.
                    when (holder.binding) {
                        is BrowseShiftsListItemsBinding -> {
                            holder.binding.apply {
                                facilityNameTv.text = shift.facilityName
                                shiftTypeTv.text = holder.itemView.context.getString(
                                    R.string.shift_card_dot_placeholder,
                                    shift.title,
                                    holder.itemView.context.getString(
                                        R.string.address_placeholder,
                                        shift.facilityAddress,
                                        shift.distance
                                    )
                                )
                                // Outside "IN" only the job title shows. In "IN", both parts are
                                // joined through the dot string when both exist, otherwise they
                                // are concatenated with a space; for example, department "ICU"
                                // with no job title gives "ICU ".
                                departmentTv.text = if (countryCode != "IN") {
                                    shift.jobTitle ?: ""
                                } else if (shift.department != null && shift.jobTitle != null)
                                    holder.itemView.context.getString(
                                        R.string.shift_card_dot_placeholder,
                                        shift.department,
                                        shift.jobTitle
                                    )
                                else
                                    "${shift.department ?: ""} ${shift.jobTitle ?: ""}"
                                clockInTimeTv.text = shift.clockIn
                                clockOutTimeTv.text = shift.clockOut
                                // "0.##" drops trailing zeros and keeps at most two decimals, so
                                // 50.0 shows "50" and 42.5 shows "42.5"; a null rate gives an
                                // empty argument.
                                shiftPriceTv.text = holder.itemView.context.getString(
                                    R.string.shift_rate_placeholder,
                                    shift.rate?.let { DecimalFormat("0.##").format(it.toDouble()) }.orEmpty()
                                )
                                shiftDayTv.text = shift.cal[Calendar.DAY_OF_MONTH].toString()
                                shiftMonthTv.text = shift.weekDay
                                totalHoursTv.text = shift.hoursAndTimezone
                                // The price shows only for a non-null rate and country code "EN"
                                // or "AN", so the text set above can stay hidden.
                                shiftPriceTv.isVisible =
                                    shift.rate != null && (countryCode == "EN" || countryCode == "AN")
                                // Alternates the date block tint by adapter position, which counts
                                // the leading rows; with the calendar at 0, the first card at
                                // position 1 is navy.
                                dateLayout.setTintColor(if (holder.bindingAdapterPosition % 2 == 0) R.color.colorLightBlue else R.color.colorNavyBlue)
                                // COMPLETED and OPEN hide statusTv. setStatus shows it and sets
                                // tint, text and text colour. "NA" is shown as accepted.
                                when (shift.shiftStatus) {
                                    "CANCELLED" -> holder.setStatus(
                                        R.color.colorError,
                                        R.string.cancelled,
                                        R.color.colorWhite
                                    )

                                    "ACCEPTED" -> holder.setStatus(
                                        R.color.colorGreen,
                                        R.string.accepted,
                                        R.color.colorWhite
                                    )

                                    "PENDING" -> holder.setStatus(
                                        R.color.colorYellow,
                                        R.string.pending,
                                        R.color.colorAccent
                                    )

                                    "COMPLETED" -> statusTv.isVisible = false

                                    "REJECTED" -> holder.setStatus(
                                        R.color.colorError,
                                        R.string.rejected,
                                        R.color.colorWhite
                                    )

                                    "OPEN" -> statusTv.isVisible = false

                                    "NA" -> holder.setStatus(
                                        R.color.colorGreen,
                                        R.string.accepted,
                                        R.color.colorWhite
                                    )
                                }
                            }
                        }

                        is ListItemShiftBinding -> {
                            holder.binding.apply {
                                facilityNameTv.text = shift.facilityName
                                shiftTypeTv.text = holder.itemView.context.getString(
                                    R.string.shift_card_dot_placeholder,
                                    shift.title,
                                    holder.itemView.context.getString(
                                        R.string.address_placeholder,
                                        shift.facilityAddress,
                                        shift.distance
                                    )
                                )
                                // Same department rule as the browse card: job title alone outside
                                // "IN", and in "IN" dot-joined or space-joined.
                                departmentTv.text = if (countryCode != "IN") {
                                    shift.jobTitle ?: ""
                                } else if (shift.department != null && shift.jobTitle != null)
                                    holder.itemView.context.getString(
                                        R.string.shift_card_dot_placeholder,
                                        shift.department,
                                        shift.jobTitle
                                    )
                                else
                                    "${shift.department ?: ""} ${shift.jobTitle ?: ""}"
                                clockInTimeTv.text = shift.clockIn
                                clockOutTimeTv.text = shift.clockOut
                                shiftPriceTv.text = holder.itemView.context.getString(
                                    R.string.shift_rate_placeholder,
                                    shift.rate?.let { DecimalFormat("0.##").format(it.toDouble()) }.orEmpty()
                                )
                                shiftDayTv.text = shift.cal[Calendar.DAY_OF_MONTH].toString()
                                shiftMonthTv.text = shift.weekDay
                                totalHoursTv.text = shift.hoursAndTimezone
                                shiftPriceTv.isVisible =
                                    shift.rate != null && (countryCode == "EN" || countryCode == "AN")
                                dateLayout.setTintColor(if (holder.bindingAdapterPosition % 2 == 0) R.color.colorLightBlue else R.color.colorNavyBlue)
                                // Same status mapping as the browse card; a status not listed,
                                // such as ONGOING, leaves statusTv untouched.
                                when (shift.shiftStatus) {
                                    "CANCELLED" -> holder.setStatus(
                                        R.color.colorError,
                                        R.string.cancelled,
                                        R.color.colorWhite
                                    )

                                    "ACCEPTED" -> holder.setStatus(
                                        R.color.colorGreen,
                                        R.string.accepted,
                                        R.color.colorWhite
                                    )

                                    "PENDING" -> holder.setStatus(
                                        R.color.colorYellow,
                                        R.string.pending,
                                        R.color.colorAccent
                                    )

                                    "COMPLETED" -> statusTv.isVisible = false

                                    "REJECTED" -> holder.setStatus(
                                        R.color.colorError,
                                        R.string.rejected,
                                        R.color.colorWhite
                                    )

                                    "OPEN" -> statusTv.isVisible = false

                                    "NA" -> holder.setStatus(
                                        R.color.colorGreen,
                                        R.string.accepted,
                                        R.color.colorWhite
                                    )
                                }
                            }
                        }
                    }

                    // Any listType other than "Applied", null included, goes to
                    // onAvailableShiftClick. The shift is captured at bind time, so the listener
                    // gets the row's shift as of its last bind.
                    setOnClickListener {
                        if (listType != "Applied") {
                            holder.listener.onAvailableShiftClick(shift)
                        } else {
                            holder.listener.onAppliedShiftClick(shift)
                        }
                    }
                }
            }

            is CalendarViewHolder -> {
                // Each bind sets the calendar up again over 21 months, ten either side of the
                // current one, with weeks starting on the first day from getWeekOrder.
                val currentMonth = YearMonth.now()
                val monthsList = getWeekOrder()
                holder.binding.apply {
                    calendarView.apply {
                        val firstMonth = currentMonth.minusMonths(10)
                        val lastMonth = currentMonth.plusMonths(10)
                        setup(firstMonth, lastMonth, monthsList.first())
                        // Reopens on the last displayed month, so a rebind after
                        // notifyDataSetChanged does not jump back to the current month.
                        scrollToMonth(displayedMonth ?: currentMonth)
                        // Posted so the title is written after the calendar lays out; while
                        // displayedMonth is still null nothing is written here, and the title
                        // comes from the scroll listener.
                        post {
                            displayedMonth?.let {
                                holder.binding.monthNameTv.text = monthFormatter.format(it)
                            }
                        }
                    }
                    calendarView.dayBinder = object : DayBinder<CalendarViewHolder.DayViewHolder> {
                        override fun create(view: View): CalendarViewHolder.DayViewHolder {
                            return holder.DayViewHolder(view)
                        }

                        // Selection and the today dot come from adapter fields at bind time, so a
                        // change to selectedDate shows only on cells bound afterwards.
                        override fun bind(container: CalendarViewHolder.DayViewHolder, day: CalendarDay) {
                            container.apply {
                                this.day = day
                                cellBinding.run {
                                    exThreeDayText.text = day.date.dayOfMonth.toString()
                                    exThreeDayText.isSelected = selectedDate == day.date
                                    exThreeDotView.isVisible = today == day.date
                                }
                            }
                        }
                    }

                    // Records the month the user lands on, so both rebinding and the arrow buttons
                    // start from it.
                    calendarView.monthScrollListener = {
                        displayedMonth = it.yearMonth
                        holder.binding.apply {
                            monthNameTv.text = monthFormatter.format(it.yearMonth)
                        }
                    }

                    calendarView.monthHeaderBinder = object :
                        MonthHeaderFooterBinder<ViewContainer> {
                        override fun create(view: View): ViewContainer {
                            return ViewContainer(view)
                        }

                        override fun bind(container: ViewContainer, month: CalendarMonth) {
                            // Header cells list the week days in the configured order
                            val header = container.view as? ViewGroup ?: return
                            // Labels the header's children by index, in getWeekOrder's order, with
                            // short names in the default locale. Extra children and children that
                            // are not TextViews are skipped, and a header that is not a ViewGroup
                            // is left alone.
                            monthsList.forEachIndexed { index, dayOfWeek ->
                                (header.getChildAt(index) as? TextView)?.text =
                                    dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            }
                        }
                    }

                    holder.binding.apply {
                        previousMonthBtn.setOnClickListener {
                            // With no month recorded yet, the first tap goes to the current month
                            // rather than its neighbour; once one is recorded, April goes to March
                            // here and to May on the forward button.
                            displayedMonth = displayedMonth?.minusMonths(1L) ?: currentMonth
                            calendarView.scrollToMonth(displayedMonth ?: currentMonth)
                        }
                        forwardMonthBtn.setOnClickListener {
                            displayedMonth = displayedMonth?.plusMonths(1L) ?: currentMonth
                            calendarView.scrollToMonth(displayedMonth ?: currentMonth)
                        }
                    }
                }
            }

            is OngoingShiftViewHolder -> {
                val shift = shifts[position]
                holder.itemView.apply {
                    holder.binding.ongoingFacilityNameTv.text = shift.facilityName
                    holder.binding.ongoingShiftTypeTv.text = context.getString(
                        R.string.shift_card_dot_placeholder,
                        shift.title,
                        context.getString(
                            R.string.address_placeholder,
                            shift.facilityAddress,
                            shift.distance
                        )
                    )
                    holder.binding.ongoingDepartmentTv.text =
                        if (countryCode != "IN") shift.jobTitle ?: "" else if (shift.department != null && shift.jobTitle != null) context.getString(
                            R.string.shift_card_dot_placeholder,
                            shift.department,
                            shift.jobTitle
                        ) else "${shift.department ?: ""} ${shift.jobTitle ?: ""}"
                    holder.binding.ongoingClockInTimeTv.text = shift.clockIn
                    holder.binding.ongoingClockOutTimeTv.text = shift.clockOut
                    holder.binding.ongoingShiftPriceTv.text = context.getString(
                        R.string.shift_rate_placeholder,
                        shift.rate?.let { DecimalFormat("0.##").format(it.toDouble()).toString() }.orEmpty()
                    )
                    holder.binding.ongoingShiftDayTv.text = shift.cal[Calendar.DAY_OF_MONTH].toString()
                    holder.binding.ongoingShiftWeekDayTv.text = shift.weekDay
                    holder.binding.ongoingTotalHoursTv.text = shift.hoursAndTimezone
                    holder.binding.ongoingShiftPriceTv.isVisible =
                        shift.rate != null && (countryCode == "EN" || countryCode == "AN")
                    // For ACCEPTED or ONGOING, the button is enabled only when isShiftActive and
                    // isShiftGoing both equal false; for any other status, only ACTIVE enables it.
                    holder.binding.secondaryShiftActionBtn.isEnabled =
                        if (shift.shiftStatus == "ACCEPTED" || shift.shiftStatus == "ONGOING") {
                            shift.isShiftActive == false && shift.isShiftGoing == false
                        } else {
                            shift.shiftStatus == "ACTIVE"
                        }
                    // Shown when any of the three action flags is set. The label prefers clock-in,
                    // then resume, then clock-out, so a shift with both clockInShift and resume
                    // set reads clock in.
                    holder.binding.secondaryShiftActionBtn.isVisible =
                        shift.clockInShift || shift.clockOutShift || shift.resume
                    holder.binding.primaryShiftActionBtn.isVisible = shift.takeMealBreak
                    holder.binding.secondaryShiftActionBtn.text = when {
                        shift.clockInShift -> context.getString(R.string.clock_in)
                        shift.resume -> context.getString(R.string.resume__shift)
                        shift.clockOutShift -> context.getString(R.string.clock_out)
                        else -> ""
                    }
                    holder.binding.primaryShiftActionBtn.text = when {
                        shift.takeMealBreak -> context.getString(R.string.start_meal)
                        else -> ""
                    }
                    // The second argument is true unless clockOutShift is set. The third is true
                    // only when the button's text at tap time equals the resume string.
                    holder.binding.secondaryShiftActionBtn.setOnClickListener {
                        holder.listener.onClockIn(
                            shift,
                            !shift.clockOutShift,
                            holder.binding.secondaryShiftActionBtn.text == context.getString(R.string.resume__shift)
                        )
                    }
                    // Passes clockOutShift along with the shift; the button is hidden unless
                    // takeMealBreak is set.
                    holder.binding.primaryShiftActionBtn.setOnClickListener {
                        holder.listener.onSubmitMealBreak(shift, shift.clockOutShift)
                    }
                    // Same parity tint as the cards, so ongoing and plain cards alternate together
                    // by adapter position.
                    holder.binding.ongoingDateLayout.setTintColor(if (holder.bindingAdapterPosition % 2 == 0) R.color.colorLightBlue else R.color.colorNavyBlue)
                    setOnClickListener {
                        holder.listener.onOngoingShiftClick(shift)
                    }
                }
            }

            is NoShiftViewHolder -> {
                holder.binding.apply {
                    // Picks the search-not-found content over the no-shifts content. Because
                    // setOngoingAndSearch does not notify, a new isSearching value shows only once
                    // this row is bound again.
                    if (isSearching) {
                        noShiftsImg.setImageResource(R.drawable.ic_search_not_found)
                        noShiftsTitleTv.text =
                            holder.itemView.context.getString(R.string.no_data)
                        noShiftsMsgTv.text =
                            holder.itemView.context.getString(R.string.no_data_msg)
                    } else {
                        noShiftsImg.setImageResource(R.drawable.ic_no_shifts)
                        noShiftsTitleTv.text =
                            holder.itemView.context.getString(R.string.no_shifts_available)
                        noShiftsMsgTv.text =
                            holder.itemView.context.getString(R.string.no_shifts_msg)
                    }
                }
            }
        }
    }

    /**
     * SHIFT_HOLDER_ID falls to the else branch, where listType "Browse" picks the browse card and
     * any other value, null included, picks the plain card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CALENDAR_HOLDER_ID -> CalendarViewHolder(
                ListItemCalendarBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            ONGOING_HOLDER_ID -> OngoingShiftViewHolder(
                ListItemOngoingShiftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            NO_SHIFT_HOLDER_ID -> NoShiftViewHolder(
                NoShiftItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ShiftViewHolder(
                if (listType == "Browse") BrowseShiftsListItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ) else ListItemShiftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener)
        }
    }

    /**
     * Holds the calendar binding; its day cells write selectedDate through selectDate and report
     * the pick to listener.
     */
    inner class CalendarViewHolder(val binding: ListItemCalendarBinding, val listener: ShiftItemListener) :
        RecyclerView.ViewHolder(binding.root) {
        /** The adapter this row belongs to. */
        val shiftsAdapter: ShiftsAdapter get() = this@ShiftsAdapter

        /**
         * One per day cell. day is assigned in the day binder's bind, and the click handler reads
         * it, so the binder must keep setting it.
         */
        inner class DayViewHolder(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val cellBinding: CalendarDayCellBinding
            val binding: CalendarDayCellBinding get() = cellBinding

            init {
                cellBinding = CalendarDayCellBinding.bind(view)
                view.setOnClickListener { selectDate(day.date) }
            }
        }

        /**
         * Example: picking 5 March 2024 calls set(2024, 2, 5), because Calendar months start at 0;
         * clear() beforehand leaves the time at midnight.
         */
        fun selectDate(date: LocalDate) {
            if (selectedDate != date) {
                // selectedDate is changed before the old date is passed to notifyDateChanged, so anything reading
                // the field then already sees the new date.
                val oldDate = selectedDate
                selectedDate = date
                oldDate?.let { binding.calendarView.notifyDateChanged(it) }
                val calendar = Calendar.getInstance()
                calendar.clear()
                calendar.set(date.year, date.monthValue - 1, date.dayOfMonth)
                // If the listener hands this calendar back to setSelectedDate, the dates already
                // match and nothing is redrawn.
                listener.onDateSelected(calendar)
            }
        }
    }

    inner class OngoingShiftViewHolder(
        val binding: ListItemOngoingShiftBinding, val listener: ShiftItemListener
    ) : RecyclerView.ViewHolder(binding.root)

    inner class NoShiftViewHolder(val binding: NoShiftItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ShiftViewHolder(
        val binding: ViewBinding, val listener: ShiftItemListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows statusTv and applies the background tint, the label and the text colour from
         * resource ids; a binding of any other type is left unchanged.
         */
        fun setStatus(@ColorRes backgroundColor: Int, text: Int, @ColorRes textColor: Int) {
            when (binding) {
                is BrowseShiftsListItemsBinding -> {
                    binding.statusTv.isVisible = true
                    binding.statusTv.setTintColor(backgroundColor)
                    binding.statusTv.text =
                        itemView.context.getString(text)
                    binding.statusTv.setTextColor(ContextCompat.getColor(itemView.context, textColor))
                }

                is ListItemShiftBinding -> {
                    binding.statusTv.isVisible = true
                    binding.statusTv.setTintColor(backgroundColor)
                    binding.statusTv.text =
                        itemView.context.getString(text)
                    binding.statusTv.setTextColor(ContextCompat.getColor(itemView.context, textColor))
                }
            }
        }
    }
}
