/*
 * Shows paged CymeVioShift records as rows, each with a supervisor icon and an HR step icon. Rows
 * are inflated by hand and their views are gathered into a CymeVioItemBinding. onBindViewHolder
 * then fills them from the item at that position and sends row taps to the OnItemClickListener.
 * The icons and the supervisor title color depend on both the shift's approval fields and the one
 * status string given to the adapter, so every row in an adapter is judged by the same status.
 * Load-state changes go to whichever stateHandler is currently set.
 */
package app.listeners4

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CymeVioItemBinding
import app.network.error.createColoredText
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.CymeVioShift

class CymeVioAdapter(
    private val listener: OnItemClickListener,
    private val status: String,
) : PagingDataAdapter<CymeVioShift, CymeVioAdapter.ViewHolder>(
    DiffCallback()
) {
    /** The row click listener, as the row views read it. */
    val itemClickListener: OnItemClickListener get() = listener

    /**
     * Row identity is the shift id, so a changed shift with the same id is treated as an update
     * rather than a remove and insert; full equality then decides whether the row is rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<CymeVioShift>() {
        override fun areItemsTheSame(oldItem: CymeVioShift, newItem: CymeVioShift) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CymeVioShift, newItem: CymeVioShift) =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: CymeVioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Icon for the supervisor step when forSupervisor is true, otherwise for the HR step
        fun statusDrawable(cymeVioShift: CymeVioShift, forSupervisor: Boolean): Drawable? {
            val context = itemView.context
            // The status read here belongs to the adapter, not the shift. Under REJECTED a step
            // shows checked if it acted and approved, rejected if it acted and did not approve,
            // and the neutral icon if it has not acted. For example, supervisorActionAt set with
            // isApprovedBySupervisor false gives ic_rejected_punch.
            return when (status) {
                "APPROVED" -> ContextCompat.getDrawable(context, R.drawable.ic_checked_punch)
                "REJECTED" -> ContextCompat.getDrawable(
                    context,
                    if (forSupervisor) {
                        if (cymeVioShift.supervisorActionAt != null && cymeVioShift.isApprovedBySupervisor)
                            R.drawable.ic_checked_punch
                        else if (cymeVioShift.supervisorActionAt != null && !cymeVioShift.isApprovedBySupervisor)
                            R.drawable.ic_rejected_punch
                        else
                            R.drawable.ic_punch_status
                    } else {
                        if (cymeVioShift.hrActionAt != null && cymeVioShift.isApprovedByHr)
                            R.drawable.ic_checked_punch
                        else if (cymeVioShift.hrActionAt != null && !cymeVioShift.isApprovedByHr)
                            R.drawable.ic_rejected_punch
                        else
                            R.drawable.ic_punch_status
                    }
                )
                "PENDING" -> ContextCompat.getDrawable(
                    context,
                    if (forSupervisor) {
                        // Under PENDING only approval matters and action times are not read, so an
                        // unapproved step shows the neutral icon whether or not it has acted.
                        if (cymeVioShift.isApprovedBySupervisor) R.drawable.ic_checked_punch else R.drawable.ic_punch_status
                    } else {
                        if (cymeVioShift.isApprovedByHr) R.drawable.ic_checked_punch else R.drawable.ic_punch_status
                    }
                )
                else -> ContextCompat.getDrawable(context, R.drawable.ic_punch_status)
            }
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_missed_punches, parent, false)

        // Finds a child of the inflated layout, failing with the resource name of a missing id
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws a NullPointerException naming the missing id, so a layout lacking any
        // of these views fails here at row creation.
        requireView<TextView>(R.id.HrTitleTv)
        requireView<TextView>(R.id.approvedTitleTv)
        requireView<TextView>(R.id.arrowTv)
        val clockedInTimeTv = requireView<TextView>(R.id.clockedInTimeTv)
        requireView<TextView>(R.id.clockedInTv)
        val clockedOutTimeTv = requireView<TextView>(R.id.clockedOutTimeTv)
        requireView<TextView>(R.id.clockedOutTv)
        val dateTv = requireView<TextView>(R.id.dateTv)
        requireView<View>(R.id.divider)
        requireView<TextView>(R.id.punchActionTv)
        requireView<TextView>(R.id.punchActionTypeTv)
        val requestedOnTimeTv = requireView<TextView>(R.id.requestedOnTimeTv)
        requireView<TextView>(R.id.requestedOnTitleTv)
        val statusHrIv = requireView<ImageView>(R.id.statusHrIv)
        val statusSupervisorIv = requireView<ImageView>(R.id.statusSupervisorIv)
        requireView<TextView>(R.id.supervisorNameTitleTv)
        val supervisorNameTv = requireView<TextView>(R.id.supervisorNameTv)
        val supervisorTitleTv = requireView<TextView>(R.id.supervisorTitleTv)
        val titleTv = requireView<TextView>(R.id.titleTv)
        val totalWorkTimeTv = requireView<TextView>(R.id.totalWorkTimeTv)
        requireView<TextView>(R.id.totalWorkTitleTv)

        // The root must be a ConstraintLayout or the cast throws; the binding keeps only the ten
        // child views that binding code sets.
        return ViewHolder(
            CymeVioItemBinding(
                view as ConstraintLayout, clockedInTimeTv, clockedOutTimeTv, dateTv,
                requestedOnTimeTv, statusHrIv, statusSupervisorIv, supervisorNameTv,
                supervisorTitleTv, titleTv, totalWorkTimeTv
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not yet loaded; such a row is left
        // untouched and keeps what a recycled view last showed.
        getItem(position)?.let { cymeVioShift ->
            holder.binding.run {
                titleTv.text = cymeVioShift.shiftTitle
                totalWorkTimeTv.text = cymeVioShift.formattedWorkHours
                // The span 0 to 5 and the overlap color are passed to createColoredText; for a
                // time such as "08:30 AM" that span is "08:30".
                clockedInTimeTv.text = cymeVioShift.clockInTime.createColoredText(
                    start = 0, end = 5,
                    color = ContextCompat.getColor(holder.itemView.context, R.color.colorOverlap)
                )
                clockedOutTimeTv.text = cymeVioShift.clockOutTime.createColoredText(
                    start = 0, end = 5,
                    color = ContextCompat.getColor(holder.itemView.context, R.color.colorOverlap)
                )
                supervisorNameTv.text = cymeVioShift.supervisor
                requestedOnTimeTv.text = cymeVioShift.requestedTime
                dateTv.text = cymeVioShift.formattedShiftDate
                // The supervisor title turns dark once the supervisor has approved, or always
                // under APPROVED; otherwise it stays grey.
                supervisorTitleTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        when (status) {
                            "APPROVED" -> R.color.colorBlackDark
                            "REJECTED", "PENDING" ->
                                if (cymeVioShift.isApprovedBySupervisor) R.color.colorBlackDark else R.color.colorDarkGreyVariant
                            else -> R.color.colorDarkGreyVariant
                        }
                    )
                )
                // The same helper is called twice with the flag flipped, giving first the
                // supervisor icon and then the HR icon.
                statusSupervisorIv.setImageDrawable(holder.statusDrawable(cymeVioShift, true))
                statusHrIv.setImageDrawable(holder.statusDrawable(cymeVioShift, false))
                // The listener is set on each bind and replaces the previous one, so a recycled
                // row reports the shift it now shows.
                holder.itemView.setOnClickListener {
                    listener.onItemClick(cymeVioShift)
                }
            }
        }
    }

    /**
     * Told every load-state change of the list (loading, error, empty), as PunchStateHandler
     * shows them; setting it registers it with the adapter.
     */
    var stateHandler: ((CombinedLoadStates) -> Unit)? = null
        set(value) {
            // The old handler is removed before the new one is added, so at most one is
            // registered; assigning null only unregisters.
            field?.let { removeLoadStateListener(it) }
            field = value
            value?.let { addLoadStateListener(it) }
        }

    interface OnItemClickListener {
        fun onItemClick(item: CymeVioShift)
    }
}
