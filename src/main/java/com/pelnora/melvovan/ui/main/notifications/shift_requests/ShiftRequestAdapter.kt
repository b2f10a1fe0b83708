/*
 * Binds ShiftRequest rows into the internal shift request layout and keeps each row's checkbox
 * state in checkedStates, keyed by request id. setSelectAll switches selection mode on and rebinds
 * every row. While that mode is on, each bind overwrites the row's stored state with selectAll
 * before the checkbox is set from the map. Each bind then reports the row's final state through
 * listener.setItemChecked. Click listeners built from this adapter and the item go on the overlap
 * link, the message icon and the checkbox.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import account.RowClickListener
import app.databinding.InternalShiftRequestItemBinding
import app.network.error.underlineText
import shiftrequests.ShiftRequestActionClickListener
import app.notifications.shiftrequests.ShiftRequestCheckListener
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import android.view.LayoutInflater
import com.pelnora.melvovan.data.model.ShiftRequest

class ShiftRequestAdapter(
  val context: Context,
  handler: ShiftRequestActionHandler,
  str: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val listener: ShiftRequestActionListener = handler
  var requests: List<ShiftRequest> = emptyList()

  var checkedStates = mutableMapOf<String, Boolean>()
  /**
   * The JVM names stop this setter from clashing with fun setSelectAll(Boolean). They also stop
   * the isSelectionMode setter, which would otherwise be named setSelectionMode, from clashing
   * with selectionMode's setter. isSelectionMode reads and writes selectionMode itself.
   */
  @set:JvmName("setSelectAllValue")
  var selectAll: Boolean = false
  var selectionMode: Boolean = false
  @set:JvmName("setIsSelectionMode") var isSelectionMode by ::selectionMode

  @SuppressLint("NotifyDataSetChanged")
  fun setSelectAll(selectionMode: Boolean) {
    this.selectionMode = true
    this.selectAll = selectionMode
    notifyDataSetChanged()
  }

  override fun getItemCount() = requests.size

  /**
   * Overwritten on every bind, so it holds the count of the most recently bound row.
   */
  var conflictCount = 0

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    holder as ShiftRequestViewHolder
    with(holder.binding) {
      val item = requests[position]
      item.run {
        shiftName.text = title
        shiftRequestDate.text = shiftStartDateString
        this@with.shiftTimings.text = shiftTimings
        this@with.mealTime.text = mealTimeString
        pricePerHour.text = specialRateString
        specialShiftGroup.visibility = if (specialShift) Group.VISIBLE else Group.GONE
        // Null conflicts count as 0. With two conflicts the plural resource is asked for its form
        // for 2, and the whole resulting string is underlined, from 0 to its length.
        conflictCount = conflicts?.size ?: 0
        val quantityString = context.resources.getQuantityString(
            R.plurals.overlap_count_string, conflictCount, conflictCount
        )
        overlapLink.text = underlineText(0, quantityString.length, quantityString)
        // Hidden when conflicts are null or empty, so the overlap link shows only when the count
        // is above 0.
        shiftConflictLayout.visibility =
          if (conflicts.isNullOrEmpty()) View.GONE
          else View.VISIBLE
        overlapLink.setOnClickListener(RowClickListener(1, this@ShiftRequestAdapter, item))
        if (selectionMode) {
          if (checkedStates.containsKey(item.id))
            checkedStates.replace(item.id, selectAll)
          else {
            checkedStates[item.id] = selectAll
          }
        }
        // Attached before isChecked is assigned below, so a change made there reaches this row's
        // listener rather than one left on a recycled view for another item.
        shiftSelectCb.setOnCheckedChangeListener(ShiftRequestCheckListener(this@ShiftRequestAdapter, item))
        messageCenterImg.setOnClickListener(ShiftRequestActionClickListener(0, this@ShiftRequestAdapter, item))
          shiftSelectCb.let {
              val id = item.id
              val checked: Boolean
              // An id never seen before is stored as false and its box cleared.
              if (checkedStates.containsKey(id)){
                  it.isChecked = checkedStates.getValue(id)
                  checked = it.isChecked
              } else {
                  checkedStates[id] = false
                  it.isChecked = false
                  checked = false
              }
              // With the handler as listener, this also copies the state into the fragment's
              // checkedStates map.
              listener.setItemChecked(id, checked)
          }
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_internal_shift_request, parent, false)
    // Tracks which required child view is being looked up, for the error message
    var missingId = R.id.conflictLabelTv
    // Each required child is looked up in turn. The first null leaves the run block through
    // return@bind with missingId on that view; for example, a missing mealTimeTv makes the error
    // name mealTimeTv.
    run bind@{
      // Label views are only checked for presence; their results are not kept.
      ViewBindings.findChildViewById(view, R.id.conflictLabelTv) as TextView? ?: return@bind
      missingId = R.id.mealTimeLabelTv
      ViewBindings.findChildViewById(view, R.id.mealTimeLabelTv) as TextView? ?: return@bind
      missingId = R.id.mealTimeTv
      val mealTime = ViewBindings.findChildViewById(view, R.id.mealTimeTv) as TextView? ?: return@bind
      missingId = R.id.messageCenterImg
      val messageCenterImg =
        ViewBindings.findChildViewById(view, R.id.messageCenterImg) as ImageView? ?: return@bind
      missingId = R.id.overlapLinkTv
      val overlapLink = ViewBindings.findChildViewById(view, R.id.overlapLinkTv) as TextView? ?: return@bind
      missingId = R.id.pricePerHourTv
      val pricePerHour = ViewBindings.findChildViewById(view, R.id.pricePerHourTv) as TextView? ?: return@bind
      missingId = R.id.shiftConflictLv
      val shiftConflictLayout =
        ViewBindings.findChildViewById(view, R.id.shiftConflictLv) as ConstraintLayout? ?: return@bind
      missingId = R.id.shiftDateLabelTv
      ViewBindings.findChildViewById(view, R.id.shiftDateLabelTv) as TextView? ?: return@bind
      missingId = R.id.shiftNameTv
      val shiftName = ViewBindings.findChildViewById(view, R.id.shiftNameTv) as TextView? ?: return@bind
      missingId = R.id.shiftRequestDateTv
      val shiftRequestDate =
        ViewBindings.findChildViewById(view, R.id.shiftRequestDateTv) as TextView? ?: return@bind
      missingId = R.id.shiftSelectCb
      val shiftSelectCb = ViewBindings.findChildViewById(view, R.id.shiftSelectCb) as CheckBox? ?: return@bind
      missingId = R.id.shiftTimingsLabelTv
      ViewBindings.findChildViewById(view, R.id.shiftTimingsLabelTv) as TextView? ?: return@bind
      missingId = R.id.shiftTimingsTv
      val shiftTimings = ViewBindings.findChildViewById(view, R.id.shiftTimingsTv) as TextView? ?: return@bind
      missingId = R.id.specialShiftGp
      val specialShiftGroup = ViewBindings.findChildViewById(view, R.id.specialShiftGp) as Group? ?: return@bind
      missingId = R.id.specialShiftLabelTv
      ViewBindings.findChildViewById(view, R.id.specialShiftLabelTv) as TextView? ?: return@bind
      // Because run is inline, this return leaves onCreateViewHolder directly, so the throw below
      // runs only when a lookup failed. The root view must be a ConstraintLayout for this cast to
      // succeed.
      return ShiftRequestViewHolder(
          InternalShiftRequestItemBinding(
              view as ConstraintLayout, mealTime, messageCenterImg, overlapLink, pricePerHour,
              shiftConflictLayout, shiftName, shiftRequestDate, shiftSelectCb, shiftTimings,
              specialShiftGroup
          )
      )
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  class ShiftRequestViewHolder(val binding: InternalShiftRequestItemBinding) :
      RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
      const val defaultViewType = 0
    }
  }

  interface ShiftRequestActionListener {
    fun launchShiftDetails(shiftRequest: ShiftRequest)
    fun openMessageCenter(shiftRequest: ShiftRequest)
    fun updateSelection(selected: Boolean, hasConflict: Boolean, id: String)
    fun setItemChecked(id: String, checked: Boolean)

    /** A row's select box, ticked or cleared by the user. */
    fun onCheckedChange(selected: Boolean, hasConflict: Boolean, id: String) = updateSelection(selected, hasConflict, id)

    /** A row's overlap link: the request's overlapping shifts. */
    fun onShiftRequestClicked(shiftRequest: ShiftRequest) = launchShiftDetails(shiftRequest)

    /** A row's message icon: a chat about the request. */
    fun onShiftRequestClick(shiftRequest: ShiftRequest) = openMessageCenter(shiftRequest)
  }
}
