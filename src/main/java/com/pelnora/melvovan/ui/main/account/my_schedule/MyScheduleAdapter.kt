/*
 * Lists the shifts for one day, with up to two extra rows: a half-day-off banner at the top and a
 * placeholder row for holiday, paid-time-off or no-shift days. Callers set the shifts list and the
 * four flags, then refresh the adapter themselves, because nothing here calls a notify method.
 * getItemCount, getItemViewType and onBindViewHolder must agree on the row order. Row 0 is the
 * banner when one is set, the placeholder comes next if there is one, and shift rows map back to
 * list indexes by subtracting the rows in front of them.
 */
package com.pelnora.melvovan.ui.main.account.my_schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.MyScheduleShift
import app.databinding.LabelBinding
import app.databinding.NoDataBinding
import app.databinding.ShiftRequestItemBinding

/**
 * shiftClickListener is called with the bound shift whenever a shift row is tapped.
 */
class MyScheduleAdapter(
    val shiftClickListener: OnShiftClickListener,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These flags are read on every count and bind call, so a change shows only after the adapter
     * is notified.
     */
    var showEmptyState = false
    var showDayOffState = false
    var shifts = listOf<MyScheduleShift>()

    // One extra row for a half-day-off banner and one for the placeholder row.
    override fun getItemCount(): Int {
        // With 3 shifts, a first-half banner and no placeholder flags, the count is 3 + 1 + 0 = 4;
        // with no shifts and no flags it is 0 + 0 + 1 = 1, a lone no-shifts row. Setting both
        // half-day flags still adds only one row.
        return shifts.size + (if (hasFirstHalfDayOff || hasSecondHalfDayOff) 1 else 0) + (if (showEmptyState || showDayOffState || shifts.isEmpty()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            // Row 0 checks in order: the first half day off wins over the second, then holiday
            // beats paid time off, which beats no shifts.
            0 -> {
                when {
                    hasFirstHalfDayOff -> ITEM_VIEW_HALF_DAY_OFF_DAY_ONE
                    hasSecondHalfDayOff -> ITEM_VIEW_HALF_DAY_OFF_DAY_TWO
                    showEmptyState ->  ITEM_VIEW_EMPTY_STATE
                    showDayOffState -> ITEM_VIEW_DAY_OFF
                    shifts.isEmpty() -> ITEM_VIEW_NO_SHIFTS
                    else -> ITEM_VIEW_SHIFT
                }
            }
            // With no banner, row 1 is always a shift; with a banner, row 1 is the placeholder or
            // the first shift.
            1 -> {
                when {
                    !(hasFirstHalfDayOff || hasSecondHalfDayOff) -> ITEM_VIEW_SHIFT
                    showEmptyState ->  ITEM_VIEW_EMPTY_STATE
                    showDayOffState -> ITEM_VIEW_DAY_OFF
                    shifts.isEmpty() -> ITEM_VIEW_NO_SHIFTS
                    else -> ITEM_VIEW_SHIFT
                }
            }
            else -> ITEM_VIEW_SHIFT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            // The three placeholder types share one layout; the holder keeps the view type so
            // binding can pick the image and text.
            ITEM_VIEW_EMPTY_STATE, ITEM_VIEW_DAY_OFF, ITEM_VIEW_NO_SHIFTS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_data, parent, false)
                NoDataViewHolder(NoDataBinding.bind(view), viewType)
            }
            // Both banners share one label layout and are told apart by the stored view type.
            ITEM_VIEW_HALF_DAY_OFF_DAY_ONE, ITEM_VIEW_HALF_DAY_OFF_DAY_TWO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_half_day_off, parent, false)
                HalfDayOffViewHolder(LabelBinding.bind(view), viewType)
            }
            else -> {
                val binding = ShiftRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShiftViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when(holder) {
            is NoDataViewHolder -> {
                holder.binding.run {
                    // Only the no-shifts row gets the no-shifts icon; holiday and paid-time-off
                    // rows get the day-off icon.
                    noDataImg.setImageResource(when(holder.viewType) {
                        ITEM_VIEW_NO_SHIFTS -> R.drawable.ic_calendar_no_shifts
                        else -> R.drawable.ic_calendar_day_off
                    })
                    titleTv.setText(when(holder.viewType) {
                        ITEM_VIEW_EMPTY_STATE -> R.string.it_is_holiday
                        ITEM_VIEW_DAY_OFF -> R.string.paid_time_off
                        else -> R.string.no_shifts
                    })
                    // The subtitle is the same for every placeholder type.
                    subTitleTv.setText(R.string.no_shifts_today)
                }
            }
            is HalfDayOffViewHolder -> {
                holder.binding.run {
                    labelTv.setText(when(holder.viewType) {
                        ITEM_VIEW_HALF_DAY_OFF_DAY_ONE -> R.string.first_half_day_off_msg
                        else -> R.string.second_half_day_off_msg
                    })
                }
            }
            is ShiftViewHolder -> {
                // A banner takes row 0, so shift rows move down by one, and a placeholder row moves
                // them down by one more.
                val shift = shifts[position - (if (hasFirstHalfDayOff || hasSecondHalfDayOff) 1 else 0) - (if (showEmptyState || showDayOffState) 1 else 0)]
                // For the index above: with a banner and two shifts, rows 1 and 2 read shifts[0]
                // and shifts[1]; with a day-off row and no banner, row 1 reads shifts[0].
                holder.binding.run {
                    // These three controls are hidden on every bind, so a reused view never shows
                    // them in this list.
                    confirmBtn.isGone = true
                    cancelBtn.isGone = true
                    messageCenterImg.isGone = true

                    facilityName.text = shift.facility
                    discipline.text = shift.jobTitleWithCode
                    pricePerHour.text = shift.priceString
                    mealTime.text = shift.mealTimeString
                    // The timing line nests one formatted string inside another: the start date
                    // first, then the start and end times.
                    shiftTimings.text = holder.itemView.context.getString(
                        R.string.two_strings_placeholder,
                        shift.shiftStartDateString,
                        holder.itemView.context.getString(
                            R.string.timings_placeholder3,
                            shift.shiftStartTimeString,
                            shift.shiftEndTimeString
                        )
                    )
                    address.text = address.context.getString(
                        R.string.address_placeholder,
                        shift.facilityAddress.addressString,
                        shift.distance
                    )
                }
                // The listener is set again on every bind, so a recycled row reports the shift it
                // now shows.
                holder.itemView.setOnClickListener {
                    shiftClickListener.onShiftClick(shift)
                }
            }
        }
    }

    /**
     * Keeps the view type so onBindViewHolder can choose the image and title.
     */
    inner class NoDataViewHolder(
        val binding: NoDataBinding,
        val viewType: Int,
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the view type so binding can choose the first-half or second-half message.
     */
    inner class HalfDayOffViewHolder(
        val binding: LabelBinding,
        val viewType: Int,
    ): RecyclerView.ViewHolder(binding.root)

    inner class ShiftViewHolder(
        val binding: ShiftRequestItemBinding,
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * A single-method interface, so a lambda can stand in for it.
     */
    fun interface OnShiftClickListener {
        fun onShiftClick(shift: MyScheduleShift)
    }

    /**
     * View type codes; they must stay distinct, because onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    companion object {
        const val ITEM_VIEW_EMPTY_STATE = 1
        const val ITEM_VIEW_NO_SHIFTS = 5
        const val ITEM_VIEW_DAY_OFF = 2
        const val ITEM_VIEW_SHIFT = 0
        const val ITEM_VIEW_HALF_DAY_OFF_DAY_ONE = 3
        const val ITEM_VIEW_HALF_DAY_OFF_DAY_TWO = 4
    }

    /**
     * If both flags are true, only the first-half banner appears, because row 0 checks it first.
     */
    var hasFirstHalfDayOff = false
    var hasSecondHalfDayOff = false
}
