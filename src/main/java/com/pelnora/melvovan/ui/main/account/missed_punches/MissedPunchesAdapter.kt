/*
 * Shows a day's missed-punch shifts in a RecyclerView with three row kinds and tracks one
 * highlighted row. getItemViewType maps EmptyShift to 0, shifts with status "FREEZED" to 2 and
 * everything else to 1. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * passes the row's item to that holder's bind. The inner view holders share selectedId: a click
 * writes it and redraws the whole list, and each bind compares its row against it. selectedShift,
 * setDate and setListKey replace or clear that id, and only the pending-row click also reports to
 * listener.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import cymevio.EmptyShift
import cymevio.CymeVioListItem
import cymevio.CymeVioSelectedShift
import app.databinding.ListItemFreezedMissedPunchesShiftsBinding
import app.databinding.ListItemMissedPunchesShiftBinding
import app.databinding.ListItemBelteraBinding

/**
 * ListAdapter diffs each submitted list on its own with ShiftDiffCallback, and rows read their
 * data through getItem(position).
 */
class MissedPunchesAdapter(listener: ShiftSelectionListener) :
    ListAdapter<CymeVioListItem, RecyclerView.ViewHolder>(ShiftDiffCallback()) {

    val listener: ShiftSelectionListener = listener

    /**
     * Id of the highlighted row. Each bind reads it, so a change shows only after rows are bound
     * again.
     */
    var selectedId: String? = null
    /**
     * The off-schedule row's click copies this value into selectedId, so that row counts as picked
     * whenever the two ids match.
     */
    var belteRaId: String? = null

    /** The picked shift; clearing it (a refresh) drops the highlight. */
    var selectedShift: CymeVioSelectedShift? = null
        set(value) {
            field = value
            selectedId = value?.shiftId
            // Redraws every row because the adapter keeps no position for the old or new
            // highlight.
            notifyDataSetChanged()
        }

    /** The day the listed shifts are for ("yyyy-MM-dd"); a new day drops the picked row. */
    var shiftsDate: String? = null
        private set

    fun setDate(date: String?) {
        shiftsDate = date
        // Nothing is redrawn here, so the dropped highlight disappears only the next time rows are
        // bound.
        selectedId = null
    }

    /** Marks a freshly loaded list; the picked row goes with the old one. */
    var currentListKey: String? = null
        private set

    fun setListKey(key: String) {
        currentListKey = key
        // Works like setDate but is keyed by list instead of day, and it also clears the id
        // without redrawing.
        selectedId = null
    }

    interface ShiftSelectionListener {
        fun onShiftSelected(shiftId: String, shift: CymeVioSelectedShift?)

        /** onShiftSelected under the name the row click listeners call. */
        fun onSelect(shiftId: String, shift: CymeVioSelectedShift?) = onShiftSelected(shiftId, shift)
    }

    inner class BelteRaViewHolder(val binding: ListItemBelteraBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The title comes from a fixed string resource, and the EmptyShift item's own data is
            // never read.
            binding.shiftTitleTv.text = itemView.context.getString(R.string.off_schedule)

            // When selectedId and belteRaId are both null, this row is drawn as selected.
            val colorResId = if (selectedId == belteRaId) {
                R.drawable.bg_round_colored_8
            } else {
                R.drawable.bg_outlined_round_8
            }
            binding.parentLayout.setBackgroundResource(colorResId)

            binding.root.setOnClickListener {
                // Unlike a pending-shift click, this one moves the highlight but never calls
                // listener.
                selectedId = belteRaId
                notifyDataSetChanged()
            }
        }
    }

    inner class PendingShiftViewHolder(val binding: ListItemMissedPunchesShiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shift: CymeVioSelectedShift) {
            val clockInTime = shift.formatClockInTime()
            val clockOutTime = shift.formatClockOutTime()

            binding.run {
                timeTv.text = shift.formatDuration()
                shiftTitleTv.text = shift.shiftTitle
                clockInTimeTv.text = clockInTime
                clockOutTimeTv.text =
                    if (shift.isAutoClockOut()) "- -" else clockOutTime

                // "- -" marks a missing punch and is shown greyed out
                val colorsRes = itemView.context.let {
                    // This is grey if either the shift is an auto clock-out or the formatted time
                    // is itself "- -". An auto clock-out at 17:00 therefore shows a grey "- -".
                    if (!shift.isAutoClockOut() && shift.formatClockOutTime() != "- -") {
                        R.color.colorBlackDark
                    } else {
                        R.color.colorOverlap
                    }
                }
                val colorInt = ContextCompat.getColor(itemView.context, colorsRes)
                clockOutTimeTv.setTextColor(colorInt)

                val colorInOutRes = itemView.context.let {
                    if (clockInTime != "- -") {
                        R.color.colorBlackDark
                    } else {
                        R.color.colorOverlap
                    }
                }
                val colorInOutInt = ContextCompat.getColor(itemView.context, colorInOutRes)
                clockInTimeTv.setTextColor(colorInOutInt)

                // Matching is by shiftId only, so two items sharing an id would both be
                // highlighted.
                val colorResId = if (shift.shiftId == selectedId) {
                    R.drawable.bg_round_colored_8
                } else {
                    R.drawable.bg_outlined_round_8
                }
                parentLayout.setBackgroundResource(colorResId)

                binding.root.setOnClickListener {
                    selectedId = shift.shiftId
                    // The highlight is set and redrawn before the listener runs, so by then
                    // selectedId already holds this shift's id.
                    notifyDataSetChanged()
                    listener.onShiftSelected(shift.shiftId, shift)
                }
            }

        }
    }

    inner class FreezedShiftViewHolder(val binding: ListItemFreezedMissedPunchesShiftsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Frozen rows get no click handler, highlight or colour changes. Their clock-out time
         * shows even when it was an auto clock-out.
         */
        fun bind(shift: CymeVioSelectedShift) {
            binding.run {
                timeTv.text = shift.formatDuration()
                shiftTitleTv.text = shift.shiftTitle
                clockInTimeTv.text = shift.formatClockInTime()
                clockOutTimeTv.text = shift.formatClockOutTime()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is EmptyShift -> 0
            is CymeVioSelectedShift -> {
                // The status must equal "FREEZED" exactly. Any other value, including "freezed",
                // gives a pending row (type 1).
                if (item.getShiftStatus() == "FREEZED") 2 else 1
            }

            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BelteRaViewHolder -> holder.bind()

            is PendingShiftViewHolder -> {
                val shift = getItem(position) as CymeVioSelectedShift
                holder.bind(shift)
            }

            is FreezedShiftViewHolder -> {
                val shift = getItem(position) as CymeVioSelectedShift
                holder.bind(shift)
            }
        }
    }

    /**
     * viewType comes from getItemViewType: 0 is the off-schedule row, 1 a pending shift, and any
     * other value a frozen shift.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ListItemBelteraBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BelteRaViewHolder(binding)
            }

            1 -> {
                val binding = ListItemMissedPunchesShiftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PendingShiftViewHolder(binding)
            }

            // every other view type is a freezed shift
            else -> {
                val binding = ListItemFreezedMissedPunchesShiftsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FreezedShiftViewHolder(binding)
            }
        }
    }

    class ShiftDiffCallback : DiffUtil.ItemCallback<CymeVioListItem>() {
        /**
         * Equal ids tell DiffUtil that an item is the same row. areContentsTheSame then uses
         * equals to decide whether that row is bound again.
         */
        override fun areItemsTheSame(
            oldItem: CymeVioListItem,
            newItem: CymeVioListItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CymeVioListItem,
            newItem: CymeVioListItem
        ): Boolean = oldItem == newItem
    }
}
