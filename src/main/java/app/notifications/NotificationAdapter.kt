/*
 * Shows a flat list of Notification items in a RecyclerView. Items with a headerDate become date
 * header rows, and the rest become notification rows showing title, time, description and an
 * unread tag. getItemViewType picks 0 or 1 from headerDate, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from items. Taps on notification rows go through
 * NotificationClickListener back to listener.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNotificationBinding
import app.databinding.ItemNotificationHeaderBinding
import app.notifications.handlers.NotificationItemClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Notification

class NotificationAdapter(listener: NotificationItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is typed as OnNotificationClickListener, so the NotificationItemClickListener passed in
     * must implement it. NotificationClickListener calls it on each tap.
     */
    val listener: OnNotificationClickListener = listener
    /**
     * Rows in display order, headers included. Assigning a new list does not refresh the
     * RecyclerView by itself.
     */
    var items: List<Notification> = emptyList()
    val cache = ArrayList<Any>()

    /** Every notification loaded so far, in page order; the list shown groups them under day headers. */
    val notificationList = ArrayList<Notification>()
    /**
     * Delegates to items, so reading or writing it reads or writes that same list.
     */
    var itemsWithHeaders: List<Notification> by ::items

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Items carrying a header date are shown as section headers
        return if (item.headerDate != null) {
            // onCreateViewHolder inflates the header layout for 0 and a notification row for any
            // other value.
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            val item = items[position]
            val binding = holder.binding
            binding.newTag.visibility = if (!item.isRead) View.VISIBLE else View.GONE
            binding.titleTv.text = item.title
            binding.dateTv.text = item.timeString
            binding.descriptionTv.text = item.description
            // Rows titled with the unassigned shift-application string are marked not clickable
            // and get no new listener. Every other row gets a listener bound to its own item on
            // each bind, since rows are recycled.
            if (item.title != holder.itemView.context.getString(R.string.shift_application_unassigned)) {
                holder.itemView.isClickable = true
                holder.itemView.setOnClickListener(NotificationClickListener(this, item))
            } else {
                holder.itemView.isClickable = false
            }
        } else if (holder is HeaderViewHolder) {
            val item = items[position]
            // Header rows show only the headerDate text.
            holder.binding.headerTv.text = item.headerDate
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_notification_header, parent, false)
            return HeaderViewHolder(ItemNotificationHeaderBinding.bind(view))
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_notification, parent, false)
            return NotificationViewHolder(ItemNotificationBinding.bind(view))

        }
    }

    inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemNotificationHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnNotificationClickListener {
        fun onNotificationClick(notification: Notification)
    }
}
