/*
 * Turns a mixed list of shift rows (placeholder, day alert, completed header, off-schedule entry,
 * and shifts by status) into RecyclerView rows and passes each tap to the listener.
 * getItemViewType picks a row type from the item's class, its position and its shiftStatus.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Active rows
 * share one adapter-wide timer, so starting a countdown in any row stops the one already running.
 * Other code stops it through cancelTimer or resetState.
 */
package app.home.actions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActiveShiftBinding
import app.databinding.BrowseShiftsBinding
import app.databinding.CompletedAlertBinding
import app.databinding.CompletedShiftBinding
import app.databinding.ListItemBelteRaShiftBinding
import app.databinding.OngoingShiftBinding
import app.databinding.ShiftAlertBinding
import app.databinding.UpcomingShiftBinding
import app.network.error.DateTimeUtils
import app.network.error.TickTimer
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CompletedHeader
import com.pelnora.melvovan.data.model.NoShift
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.data.model.ShiftBaseClass
import com.pelnora.melvovan.data.model.ShiftDayAlert
import java.util.concurrent.TimeUnit

/**
 * When mode is IN_NETWORK, the facility name group is hidden on the ongoing, completed, upcoming
 * and active rows. List diffs use ShiftDiffCallback.
 */
class MyShiftsAdapter(
    val context: Context,
    private val mode: String,
    listener: ShiftActionsListener
) :
    ListAdapter<ShiftBaseClass, RecyclerView.ViewHolder>(ShiftDiffCallback()) {


    /**
     * Every row click and button click in onBindViewHolder goes through this field.
     */
    val listener: ShiftCallback = listener

    /**
     * This timer has no value until the first startCountdown, so it must be checked with
     * isInitialized before cancel. There is one timer for the whole adapter, not one per row.
     */
    lateinit var timer: TickTimer

    /**
     * The isInitialized guard lets callers use this before any active row has been bound.
     */
    fun cancelTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    /** Empties the list; the next load fills it again. */
    fun clear() = submitList(null)

    /** After a clock action the running countdown is dropped; the next bind starts the new one. */
    fun resetState() = cancelTimer()

    /** The home rows as the view model builds them; anything that is not a row is skipped. */
    @JvmName("submitRows")
    fun submitList(rows: List<Any>) = super.submitList(rows.filterIsInstance<ShiftBaseClass>())


    /**
     * The order of the branches matters. A ShiftDayAlert gets the alert layout only at index 0;
     * anywhere else it falls through to the later checks. BelteRaShift is tested before Shift, so
     * the Shift branch only sees items that no earlier check matched.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item is NoShift -> TYPE_NO_SHIFTS
            item is ShiftDayAlert && position == ZERO_INDEX -> TYPE_SHIFT_ALERT
            item is CompletedHeader -> TYPE_COMPLETED_ALERT
            item is BelteRaShift -> TYPE_BELTERA_SHIFT
            // Any status other than the three constants is shown as a completed row. For example,
            // "DONE" maps to TYPE_COMPLETED_SHIFT.
            item is Shift -> when (item.shiftStatus) {
                ONGOING -> TYPE_ONGOING_SHIFT
                ACTIVE -> TYPE_ACTIVE_SHIFT
                UPCOMING -> TYPE_UPCOMING_SHIFT
                else -> TYPE_COMPLETED_SHIFT
            }
            else -> TYPE_ONGOING_SHIFT

        }

    }

    /**
     * Each branch casts getItem to the model that getItemViewType matched for that position. Every
     * branch sets its click listeners again on each bind, because holders are reused for other
     * items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is OngoingShiftViewHolder -> {
                val shift = getItem(position) as Shift
                holder.binding.apply {

                    facilityTitleTv.text = shift.facilityName
                    // The facility line is shown for every mode except "IN".
                    facilityGroup.isVisible = mode != IN_NETWORK
                    shiftTitleTv.text = shift.title
                    shiftTimingTv.text = shift.clockInAndClockOutTimings
                    secondaryShiftActionBtn.apply {
                        setText(R.string.clock___in)
                        // Unlike the upcoming row, the clock-in button here depends on
                        // clockInShift, not on isClockInTimeReached.
                        isVisible = shift.clockInShift
                        // The button is enabled only when isShiftGoing equals false; any other
                        // value leaves it disabled.
                        isEnabled = shift.isShiftGoing == false
                        setOnClickListener {
                            listener.onClockInClicked(shift)
                        }
                    }
                    root.setOnClickListener {
                        listener.onOngoingShiftClicked(shift)
                    }


                    // Off-schedule shifts hide the timing line even though its text was set above.
                    shiftTimingTv.isVisible = !shift.isBelteRaShift

                }
            }
            is CompletedShiftViewHolder -> {
                val shift = getItem(position) as Shift
                holder.binding.apply {
                    facilityTitleTv.text = shift.facilityName
                    facilityGroup.isVisible = mode != IN_NETWORK
                    // A missing clockInTime means a no-show. The no-show group and noShowTimings
                    // are used instead of the check icon and the actual clock times.
                    noShowGroup.isVisible = shift.clockInTime == null
                    completionCheckIv.isVisible = shift.clockInTime != null
                    shiftTitleTv.text = shift.title
                    shiftTimingTv.text =
                        if (shift.clockInTime == null) shift.noShowTimings else shift.actualClockInAndClockOutTimings

                    root.setOnClickListener {
                        listener.onCompletedShiftClicked(shift)
                    }
                }
            }
            is UpcomingShiftViewHolder -> {
                val shift = getItem(position) as Shift
                holder.binding.apply {

                    facilityTitleTv.text = shift.facilityName
                    facilityGroup.isVisible = mode != IN_NETWORK
                    shiftTitleTv.text = shift.title
                    shiftTimingTv.text = shift.clockInAndClockOutTimings
                    secondaryShiftActionBtn.apply {
                        // The clock-in button appears once the clock-in time is reached. Its
                        // enabled state follows the same isShiftGoing == false rule as the ongoing
                        // row.
                        isVisible = shift.isClockInTimeReached
                        isEnabled = shift.isShiftGoing == false
                        setText(R.string.clock___in)
                        setOnClickListener {
                            listener.onClockInClicked(shift)
                        }
                    }
                    root.setOnClickListener {
                        listener.onUpcomingShiftClicked(shift)
                    }

                }
            }
            is ActiveShiftViewHolder -> {
                val shift = getItem(position) as Shift
                holder.binding.apply {
                    facilityTitleTv.text = shift.facilityName
                    facilityGroup.isVisible = mode != IN_NETWORK
                    shiftTitleTv.text = shift.title
                    shiftTimingTv.text = shift.clockInAndClockOutTimings
                    secondaryShiftActionBtn.apply {
                        // When several flags are true, the label follows clock-in, then resume,
                        // then clock-out. For example, resume and clockOutShift both true gives
                        // the resume label. The visibility check above does not depend on that
                        // order.
                        isVisible = shift.clockInShift || shift.clockOutShift || shift.resume
                        text = when {
                            shift.clockInShift -> this@MyShiftsAdapter.context.getString(R.string.clock_in)
                            shift.resume -> this@MyShiftsAdapter.context.getString(R.string.resume__shift)
                            shift.clockOutShift -> this@MyShiftsAdapter.context.getString(R.string.clock_out)
                            else -> EMPTY
                        }
                        setOnClickListener {
                            // The listener gets the button itself (this@apply) as well as the
                            // shift, so it can act on that button.
                            listener.onClockInOutShiftClicked(shift, this@apply)
                        }
                    }
                    primaryShiftActionBtn.apply {
                        isVisible = shift.takeMealBreak
                        // The meal-break button shows only while takeMealBreak is true, and its
                        // label is cleared otherwise.
                        text = if (shift.takeMealBreak) this@MyShiftsAdapter.context.getString(R.string.start_break) else EMPTY
                        setOnClickListener {
                            listener.onBreakShiftClicked(shift, this@apply)
                        }
                    }
                    // This chooses the timer mode. With no meal break and no clock-out available,
                    // the row is either on a break (resume) or has nothing to count. In every
                    // other case it counts the hours worked.
                    if ((shift.takeMealBreak).not() && (shift.clockOutShift).not()) {
                        if (shift.resume) {
                            // A null mealTimeConsumed starts the break count from zero. Otherwise
                            // the seconds are turned into milliseconds, so 90 becomes 90,000.
                            if (shift.mealTimeConsumed == null) {
                                holder.startCountdown(0L, true)
                            } else {
                                holder.startCountdown(
                                    TimeUnit.SECONDS.toMillis(shift.mealTimeConsumed!!.toLong()),
                                    true
                                )
                            }

                            // In resume mode the two unit labels read as minutes and seconds
                            // instead of hours and minutes.
                            hoursTitleTv.text = context.getString(R.string.m)
                            minutesTitleTv.text = context.getString(R.string.s)

                        } else {
                            // This stops the shared timer, which may have been started by a
                            // different active row.
                            cancelTimer()

                        }
                    } else {

                        // clockInTime is parsed with the pattern yyyy-MM-dd HH:mm:ss. If
                        // clockInTime is null, the subtraction below uses 0 as the start.
                        val shiftStartTime = shift.clockInTime?.let {
                            DateTimeUtils.parseDate(
                                it,
                                DEFAULT_DATE_FORMAT,
                                false
                            )
                        }
                        // Example with server time 10:30:00, clock-in 08:00:00 and
                        // mealTimeConsumed 1800: 9,000,000 ms minus 1,800,000 ms gives 7,200,000
                        // ms, which is two hours worked.
                        val mealTimeConsumed = TimeUnit.SECONDS.toMillis(
                            (shift.mealTimeConsumed
                                ?: 0).toLong()
                        )
                        // Time worked so far: server time since clock-in, less the meal time already taken
                        val actualLeftTime =
                            shift.convertedServerTime?.time?.minus((shiftStartTime?.time ?: 0L))
                        // If convertedServerTime is null, the result is null and no countdown is
                        // started for this bind.
                        val updatedActualLeftTime = actualLeftTime?.minus(mealTimeConsumed)
                        if (updatedActualLeftTime != null) {
                            holder.startCountdown(updatedActualLeftTime, false)
                        }

                        hoursTitleTv.text = context.getString(R.string.h)
                        minutesTitleTv.text = context.getString(R.string.m)

                    }
                    root.setOnClickListener {
                        listener.onActiveShiftClicked(shift)
                    }

                }
            }
            is BrowseShiftsViewHolder -> {
                // This row has no item data. It only sets the browse label and the find-shifts
                // callback.
                holder.binding.apply {
                    secondaryShiftActionBtn.text = context.getString(R.string.broswe_shifts)
                    secondaryShiftActionBtn.setOnClickListener { listener.onFindShiftClicked() }
                }
            }
            is ShiftAlertViewHolder -> {

                val item = getItem(position)
                val alert = item as ShiftDayAlert

                holder.binding.apply {
                    // The alert's shiftDate is formatted into the ongoing-alert string. The whole
                    // container forwards the alert on tap.
                    shiftAlertTitle.text = context.getString(R.string.ongoing_alert, alert.shiftDate)
                    container.setOnClickListener {
                        listener.onAlertItemClick(alert)
                    }

                }
            }

            is CompletedAlertViewHolder -> {
                // This header row has only a fixed title and no click handling.
                holder.binding.apply {
                    completedTitle.setText(R.string.completed)
                }
            }
            is BelteRaViewHolder -> {
                // This row shows a fixed off-schedule title. The select button passes the
                // BelteRaShift item to the listener.
                val item = getItem(position) as BelteRaShift

                holder.binding.apply {
                    shiftTitleTv.text = context.getString(R.string.off_schedule)

                    secondaryShiftActionBtn.apply {
                        setText(R.string.select_shift)
                        setOnClickListener {
                            listener.onBelteRaShiftClicked(item)
                        }
                    }
                }
            }

        }


    }

    /**
     * Every layout is inflated with attachToRoot false, because RecyclerView attaches the view
     * itself. Any view type without its own case gets the completed layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ONGOING_SHIFT ->
                OngoingShiftViewHolder(
                    OngoingShiftBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_ongoing_my_shifts, parent, false)
                    )
                )
            TYPE_ACTIVE_SHIFT -> {
                ActiveShiftViewHolder(
                    ActiveShiftBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_items_active_my_shifts, parent, false)
                    )
                )
            }
            TYPE_UPCOMING_SHIFT -> {
                UpcomingShiftViewHolder(
                    UpcomingShiftBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_items_my_shifts, parent, false)
                    )
                )
            }
            TYPE_NO_SHIFTS -> {
                BrowseShiftsViewHolder(
                    BrowseShiftsBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_items_no_my_shift_group, parent, false)
                    )
                )
            }
            TYPE_SHIFT_ALERT -> {
                ShiftAlertViewHolder(
                    ShiftAlertBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_item_previous_day_ongoing_shifts, parent, false)
                    )
                )
            }
            TYPE_COMPLETED_ALERT -> {
                CompletedAlertViewHolder(
                    CompletedAlertBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_item_completed_list_alert, parent, false)
                    )
                )
            }
            TYPE_BELTERA_SHIFT -> {
                BelteRaViewHolder(
                    ListItemBelteRaShiftBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_beltera_shift, parent, false)
                    )
                )
            }

            else -> CompletedShiftViewHolder(
                CompletedShiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // ViewHolder to track the views of each item
    inner class OngoingShiftViewHolder(val binding: OngoingShiftBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The Handler is tied to the main looper, so each tick's text update is posted to the UI
     * thread whatever thread the tick callback runs on.
     */
    inner class ActiveShiftViewHolder(val binding: ActiveShiftBinding) : RecyclerView.ViewHolder(binding.root) {
        private val handler = Handler(Looper.getMainLooper())

        /**
         * time is the starting value in milliseconds, and isResume selects break mode versus
         * worked-hours mode. The call replaces the adapter's shared timer, so only the row bound
         * most recently keeps counting.
         */
        fun startCountdown(time: Long, isResume: Boolean) {

            if (this@MyShiftsAdapter::timer.isInitialized) {
                timer.cancel()
            }
            // Each tick posts an UpdateTimeTextRunnable that gets this holder and the adapter, so
            // it can reach the row's views.
            timer = TickTimer(time) { runTime ->
                handler.post(
                    UpdateTimeTextRunnable(
                        isResume,
                        runTime,
                        this,
                        this@MyShiftsAdapter
                    )
                )
            }

        }
    }

    inner class CompletedShiftViewHolder(val binding: CompletedShiftBinding) : RecyclerView.ViewHolder(binding.root)

    inner class UpcomingShiftViewHolder(val binding: UpcomingShiftBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BrowseShiftsViewHolder(val binding: BrowseShiftsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CompletedAlertViewHolder(val binding: CompletedAlertBinding) : RecyclerView.ViewHolder(binding.root)


    inner class ShiftAlertViewHolder(val binding: ShiftAlertBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BelteRaViewHolder(val binding: ListItemBelteRaShiftBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items count as the same row when their getBaseId values match. A row is rebound only when
     * equals reports a change.
     */
    class ShiftDiffCallback : DiffUtil.ItemCallback<ShiftBaseClass>() {
        override fun areItemsTheSame(
            oldItem: ShiftBaseClass,
            newItem: ShiftBaseClass
        ): Boolean {
            return oldItem.getBaseId() == newItem.getBaseId()

        }

        override fun areContentsTheSame(
            oldItem: ShiftBaseClass,
            newItem: ShiftBaseClass
        ): Boolean {

            // If equals is identity-based, every new list will rebind all rows.
            return oldItem == newItem
        }

    }

    /**
     * The view-type numbers only need to be distinct from each other. getItemViewType and
     * onCreateViewHolder both rely on them.
     */
    companion object {
        private const val TYPE_ONGOING_SHIFT = 0
        private const val TYPE_COMPLETED_SHIFT = 1
        private const val TYPE_UPCOMING_SHIFT = 2
        private const val TYPE_ACTIVE_SHIFT = 3
        private const val TYPE_NO_SHIFTS = 4
        private const val TYPE_SHIFT_ALERT = 5
        private const val TYPE_COMPLETED_ALERT = 6
        private const val TYPE_BELTERA_SHIFT = 7

        private const val ZERO_INDEX = 0

        /**
         * These are compared with Shift.shiftStatus exactly, so the case of the letters matters.
         */
        private const val ONGOING = "ONGOING"
        private const val ACTIVE = "ACTIVE"
        private const val UPCOMING = "UPCOMING"

        /**
         * This is the mode value that hides the facility group in the shift rows.
         */
        private const val IN_NETWORK = "IN"
        private const val EMPTY = ""
        /**
         * This pattern must match the format of Shift.clockInTime for the worked-time calculation
         * to get a start time.
         */
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

}
