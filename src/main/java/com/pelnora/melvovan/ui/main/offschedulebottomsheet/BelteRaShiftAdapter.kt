/*
 * Adapter for a list of shift rows followed by one extra off-schedule row. Positions below
 * shiftItems.size are shift rows; the position equal to that size is view type 2, which gets its
 * own card with a single text. Both card types are inflated and bound by hand. Any missing child
 * view raises a NullPointerException that names the resource. Click handling is passed to listener
 * objects built with the adapter itself, and setItems passes incoming data to BelteRaListCallback.
 */
package com.pelnora.melvovan.ui.main.offschedulebottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.beltera.BelteRaClickListener
import app.beltera.BelteRaListCallback
import com.pelnora.melvovan.data.model.BelteRaUnassignedShifts
import app.beltera.ShiftItemClickListener
import com.melvovan.nurseapp.R
import android.view.LayoutInflater
import com.pelnora.melvovan.data.model.JobTitles
import com.pelnora.melvovan.data.model.ShiftItem
import app.databinding.ItemListBelteRaShiftBinding
import app.databinding.ItemBelteRaBinding
import java.text.DecimalFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.viewbinding.ViewBindings

/**
 * setItems casts listener to BelteRaBottomSheetFragment, so passing any other BelteRaListener
 * implementation makes that call throw ClassCastException.
 */
class BelteRaShiftAdapter(
    val listener: BelteRaListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BelteRaListener {
        fun onAddShiftClicked()
        fun onShiftSelected(shiftId: String, startTime: String, endTime: String)
    }

    /**
     * Row count and indexing both come from this list: row i shows shiftItems[i], and the
     * off-schedule row always sits at index shiftItems.size.
     */
    var shiftItems: List<ShiftItem> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 is the trailing off-schedule row; every other position is type 1.
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_off_schedule, parent, false)
            val belteRaTV = ViewBindings.findChildViewById(view, R.id.belteRaTV) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(view.resources.getResourceName(R.id.belteRaTV))
                )
            val root = view as CardView
            val binding = ItemBelteRaBinding(root, belteRaTV)
            val viewHolder = BelteRaViewHolder(root)
            viewHolder.binding = binding
            return viewHolder
        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_off_schedule_shift, parent, false)
        // Tracks the id of the child view currently being looked up, for the error message
        var missingId = R.id.bottom_arrow
        run {
            // bottom_arrow, clock and divider are only checked for presence; they are not passed
            // into the binding.
            if ((ViewBindings.findChildViewById(view, R.id.bottom_arrow) as ImageView?) == null) return@run
            missingId = R.id.category
            val category = ViewBindings.findChildViewById(view, R.id.category) as TextView?
                ?: return@run
            missingId = R.id.circleCountTextView
            val circleCountTextView =
                ViewBindings.findChildViewById(view, R.id.circleCountTextView) as TextView?
                    ?: return@run
            missingId = R.id.clock
            if ((ViewBindings.findChildViewById(view, R.id.clock) as ImageView?) == null) return@run
            missingId = R.id.clockedInTimeTv
            val clockedInTimeTv = ViewBindings.findChildViewById(view, R.id.clockedInTimeTv) as TextView?
                ?: return@run
            missingId = R.id.clockedOutTimeTv
            val clockedOutTimeTv = ViewBindings.findChildViewById(view, R.id.clockedOutTimeTv) as TextView?
                ?: return@run
            missingId = R.id.divider
            if ((ViewBindings.findChildViewById(view, R.id.divider) as ImageView?) == null) return@run
            missingId = R.id.totalTimeTv
            val totalTimeTv = ViewBindings.findChildViewById(view, R.id.totalTimeTv) as TextView?
                ?: return@run
            missingId = R.id.typeTv
            val typeTv = ViewBindings.findChildViewById(view, R.id.typeTv) as TextView?
                ?: return@run

            val root = view as CardView
            val binding = ItemListBelteRaShiftBinding(
                root,
                category,
                circleCountTextView,
                clockedInTimeTv,
                clockedOutTimeTv,
                totalTimeTv,
                typeTv
            )
            val viewHolder = ShiftViewHolder(root)
            viewHolder.binding = binding
            return viewHolder
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch goes by view type rather than index, so it agrees with getItemViewType.
        if (getItemViewType(position) == 2) {
            val currentHolder = holder as BelteRaViewHolder
            currentHolder.binding.belteRaTV.text =
                holder.itemView.context.getString(R.string.off_schedule_shift)
            currentHolder.itemView.setOnClickListener(BelteRaClickListener(this))
        } else {
            // Times and title come from the item's firstActiveLayer, while the category comes from
            // jobTitles.
            val shiftItem = shiftItems[position]
            val layer = shiftItem.firstActiveLayer
            val roles = shiftItem.jobTitles

            val currentHolder = holder as ShiftViewHolder

            // Defining the date and time formatters
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormatter = DateTimeFormatter.ofPattern("h:mma")

            // Parsing the input strings into LocalDateTime objects
            val startDateTime = LocalDateTime.parse(layer.startDateTime, inputFormatter)
            // Both strings must match the pattern exactly, for example "2020-01-01T13:30:00". A
            // value with a zone offset or without seconds throws DateTimeParseException during
            // binding.
            val endDateTime = LocalDateTime.parse(layer.endDateTime, inputFormatter)

            val startTime = startDateTime.format(outputFormatter).uppercase()
            // "h:mma" with uppercase turns 13:30 into "1:30PM". The total below uses whole hours
            // when there is at least one, so 8h45m shows "8 Hrs". Under one hour it falls back to
            // minutes/60, so 45 minutes shows "0.75 Hrs".
            val endTime = endDateTime.format(outputFormatter).uppercase()

            // Calculating the duration between the start and end times
            val totalHours =
                Duration.between(startDateTime, endDateTime).toHours().takeIf { it > 0 }
                    ?: (Duration.between(startDateTime, endDateTime).toMinutes() / 60.0)

            // Formatting the total hours to a string with up to two decimal places
            val totalTime =
                DecimalFormat("#.##").format(totalHours).toString() + " Hrs"
            // Only the first two abbreviations are shown when there are more than two roles. For
            // example, roles RN, LPN, CNA give "RN, LPN".
            val category = if (roles.size > 2) {
                roles.take(2).joinToString(", ") { job: JobTitles ->
                    job.abbreviation
                }
            } else {
                roles
                    .joinToString(", ") { job: JobTitles ->
                        job.abbreviation
                    }
            }

            // The listener gets the adapter, the item and the layer that was bound, so a click
            // reports the same layer whose times are shown here.
            currentHolder.itemView.setOnClickListener(
                ShiftItemClickListener(this, shiftItem, layer)
            )

            currentHolder.binding.apply {
                clockedInTimeTv.text = startTime
                clockedOutTimeTv.text = endTime
                typeTv.text = layer.title
                this.totalTimeTv.text = totalTime
                this.category.text = category

                // This is overwritten below when there are more than two roles. Otherwise the view
                // is hidden, so this text is not seen.
                circleCountTextView.text = category

                if(roles.size > 2) {
                    circleCountTextView.visibility = View.VISIBLE
                    // Five roles show "+3" and exactly ten show "+8". Eleven or more show "9+".
                    if (roles.size > 10) {
                        circleCountTextView.text = "9+"
                    } else {
                        circleCountTextView.text = "+${roles.size - 2}"
                    }
                } else {
                    circleCountTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * binding is lateinit and is set in onCreateViewHolder straight after construction. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    inner class ShiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemListBelteRaShiftBinding
    }

    /**
     * The extra 1 is the off-schedule row, so an empty shiftItems still shows one row.
     */
    override fun getItemCount() = shiftItems.size + 1

    // The extra last row is the off-schedule entry
    override fun getItemViewType(position: Int) = if (position == shiftItems.size) 2 else 1

    /**
     * binding is assigned in the type 2 branch of onCreateViewHolder, before the holder is
     * returned.
     */
    inner class BelteRaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemBelteRaBinding
    }

    /** Shows the unassigned shifts, one row per active layer, through BelteRaListCallback. */
    fun setItems(items: List<BelteRaUnassignedShifts>) = BelteRaListCallback(listener as BelteRaBottomSheetFragment)(items)
}
