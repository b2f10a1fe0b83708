/*
 * Binds each ShiftRequest in items to a row showing its title, facility, date, timings and price.
 * The Accept button, the Decline button and the row tap each get a click class built from this
 * adapter and the row's item; the adapter holds the Listener those clicks can reach.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AgencyShiftRequestItemBinding
import app.shiftrequest.actions.AcceptShiftRequestClickListener
import app.shiftrequest.actions.DeclineShiftRequestClickListener
import com.pelnora.melvovan.data.model.ShiftRequest
import income.ClickHandler

/** The agency nurse's shift requests, each with Accept and Decline; a row tap opens its chat. */
class AgencyShiftRequestAdapter(val listener: Listener) :
    RecyclerView.Adapter<AgencyShiftRequestAdapter.ShiftRequestViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list, and callers replace it from outside.
     */
    var items: List<ShiftRequest> = emptyList()

    interface Listener {
        fun accept(shiftRequest: ShiftRequest)
        fun decline(shiftRequest: ShiftRequest)
        fun onItemClick(shiftRequest: ShiftRequest)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShiftRequestViewHolder(AgencyShiftRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShiftRequestViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            shiftNameTv.text = item.title
            facilityTv.text = item.facility
            shiftDateTv.text = item.shiftStartDateString
            shiftTimingsTv.text = item.shiftTimings
            // Special shifts show their special rate, and all other shifts show the normal price.
            priceTv.text = if (item.specialShift) item.specialRateString else item.priceString
            // The listeners are rebuilt on every bind with the current item, so a recycled row
            // acts on the request it now shows rather than an earlier one.
            acceptBtn.setOnClickListener(AcceptShiftRequestClickListener(this@AgencyShiftRequestAdapter, item, holder))
            declineBtn.setOnClickListener(DeclineShiftRequestClickListener(this@AgencyShiftRequestAdapter, item, holder))
            root.setOnClickListener(ClickHandler(1, this@AgencyShiftRequestAdapter, item))
        }
    }

    class ShiftRequestViewHolder(val binding: AgencyShiftRequestItemBinding) : RecyclerView.ViewHolder(binding.root)
}
