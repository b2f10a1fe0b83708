/*
 * Shows PTO history entries in a RecyclerView. Each row shows the entry's date and, for some
 * statuses, a coloured status label, and a row click passes its entry to the PtoItemListener.
 * items is replaced from outside, and the caller must notify the adapter afterwards, since this
 * plain property does not trigger a redraw itself.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemHistoryBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PTOHistory

class PtoHistoryAdapter(val listener: PtoItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<PTOHistory> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder.
        val viewHolder = holder as HistoryViewHolder
        val itemData = items[position]

        val view: View = viewHolder.itemView
        val binding = viewHolder.binding

        binding.dateTv.text = itemData.getDateString()

        // Matching is exact and case-sensitive: APPROVED, REJECTED, PENDING and CANCELLED show a
        // label, OPEN, COMPLETED and NA hide it, and any other string leaves statusTv as it was.
        when (itemData.status) {
            "APPROVED" -> {
                viewHolder.applyStatus(view, R.string.approved, R.color.colorGreen)
            }
            "REJECTED" -> {
                viewHolder.applyStatus(view, R.string.rejected, R.color.colorError)
            }
            "PENDING" -> {
                viewHolder.applyStatus(view, R.string.pending, R.color.colorYellow)
            }
            "OPEN" -> {
                binding.statusTv.visibility = View.GONE
            }
            "COMPLETED" -> {
                binding.statusTv.visibility = View.GONE
            }
            "CANCELLED" -> {
                viewHolder.applyStatus(view, R.string.cancelled, R.color.colorError)
            }
            "NA" -> {
                binding.statusTv.visibility = View.GONE
            }
        }

        // The listener is set on every bind, so a recycled row reports the entry it currently
        // shows and not an earlier one.
        view.setOnClickListener { listener.onItemClick(itemData) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.list_item_history, parent, false)

        val bindingView = ListItemHistoryBinding.bind(view)

        return HistoryViewHolder(bindingView)
    }

    interface PtoItemListener {
        fun onItemClick(item: PTOHistory)
        /** The same click, under the name the shared click listener calls. */
        fun onHistoryClick(item: PTOHistory) = onItemClick(item)
    }

    private class HistoryViewHolder(val binding: ListItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets visibility, text and colour together, so a row reused from a hidden status becomes
         * visible again.
         */
        fun applyStatus(view: View, textId: Int, colorId: Int) {
            binding.statusTv.visibility = View.VISIBLE
            binding.statusTv.text = view.context.getString(textId)

            binding.statusTv.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    colorId
                )
            )
        }
    }

}
