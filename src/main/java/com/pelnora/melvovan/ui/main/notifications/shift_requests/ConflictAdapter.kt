/*
 * Shows Conflict items as rows of the overlapping-shifts layout. ConflictDiffCallback matches rows
 * by id and rebinds a row when its contents differ. Each bound row shows the special-rate group
 * only for special shifts, and its message icon gets an ActionClickListener built from this
 * adapter and the row's item.
 */
package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShiftDetailsBinding
import app.notifications.shiftrequests.ActionClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Conflict

class ConflictAdapter(
  navigator: ConflictNavigator
) : ListAdapter<Conflict, RecyclerView.ViewHolder>(ConflictDiffCallback()) {

  /**
   * The navigator passed in must itself be a ConflictClickListener, and it is kept under that
   * type.
   */
  val listener: ConflictClickListener = navigator

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // onCreateViewHolder only returns ConflictViewHolder, so this cast holds for every row.
    holder as ConflictViewHolder

    val item = getItem(position)

    item.run {
      with(holder.binding)
      {
        shiftName.text = title
        shiftStatus.text = status
        shiftRequestDate.text = shiftStartDateString
        // Qualified with item because inside with(binding) a bare shiftTimings would resolve to
        // the binding's view, not the Conflict field.
        shiftTimings.text = item.shiftTimings
        mealTime.text = mealTimeString
        if (specialShift) {
          specialShiftGroup.visibility = View.VISIBLE
          pricePerHour.text = specialRateString
        } else {
          specialShiftGroup.visibility = View.GONE
        }
        messageCenterImg.setOnClickListener(ActionClickListener(0, this@ConflictAdapter, item))
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) =
      ConflictViewHolder(
          ShiftDetailsBinding.bind(
              LayoutInflater.from(parent.context)
                  .inflate(R.layout.list_item_overlapping_shifts, parent, false)
          )
      )

  class ConflictDiffCallback : DiffUtil.ItemCallback<Conflict>() {
    override fun areItemsTheSame(
      oldItem: Conflict,
      newItem: Conflict
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
      oldItem: Conflict,
      newItem: Conflict
    ) = oldItem == newItem
  }

  interface ConflictClickListener {
    fun onConflictClick(conflict: Conflict)
  }

  class ConflictViewHolder(val binding: ShiftDetailsBinding) :
      RecyclerView.ViewHolder(binding.rootLayout)
}
