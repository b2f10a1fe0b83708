/*
 * Shows one row per VideoCallHistory in a RecyclerView. onCreateViewHolder inflates
 * list_item_call_history and wraps it in a binding, and onBindViewHolder copies the item's name,
 * date, time and duration strings into that row's text views.
 */
package app.calllogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.VideoCallHistory
import app.databinding.CallHistoryItemBinding

class CallLogsAdapter : RecyclerView.Adapter<CallLogsAdapter.CallLogViewHolder>() {

    /**
     * Plain property with no setter logic, so whoever assigns a new list must also call a notify
     * method for the rows to redraw.
     */
    var items: List<VideoCallHistory> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CallLogViewHolder, position: Int) {
        items[position].let { item ->
            holder.binding.let { b->
                b.nameTv.text = item.callName
                b.dateTv.text = item.dateString
                b.timeTv.text = item.timeString
                b.durationTv.text = item.duration
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogViewHolder {
        val itemBinding = CallHistoryItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_call_history, parent, false)
        )
        return CallLogViewHolder(itemBinding)
    }

    /**
     * Holds the binding so each bind writes straight to the row's views.
     */
    class CallLogViewHolder(val binding: CallHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

}
