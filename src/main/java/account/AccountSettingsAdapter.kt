/*
 * Shows account settings rows in a RecyclerView, each with an icon and a label taken from resource
 * ids in an AccountSettings item. Each row is inflated into an AccountItemViewHolder, which looks
 * up its child views once. Binding then attaches a RowClickListener, which forwards the row's name
 * id to the navigator given at construction.
 */
package account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AccountSettings

class AccountSettingsAdapter(navigator: AccountNavigator) :
    RecyclerView.Adapter<AccountSettingsAdapter.AccountItemViewHolder>() {
    private val listener: AccountItemListener
    /**
     * Callers set or fill this list directly. This class never notifies the RecyclerView of
     * changes, so whoever changes the list must do that.
     */
    var items: MutableList<AccountSettings> = ArrayList<AccountSettings>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountItemViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_account_item, parent, false)
        // The holder gets the listener so that RowClickListener can reach it from the holder
        // alone.
        return AccountItemViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: AccountItemViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView
        val itemIconImg = holder.itemIconImg
        itemIconImg.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                item.icon
            )
        )
        val itemNameTv = holder.itemNameTv
        val context = itemView.context
        // item.name is a string resource id. It is resolved here for display and is also the key
        // passed on click.
        itemNameTv.text = context.getString(item.name)
        // A new listener is set on every bind, so a recycled row reports the item at its current
        // position rather than an earlier one.
        itemView.setOnClickListener(
            RowClickListener(
                RowClickListener.ACCOUNT_VIEW_HOLDER,
                holder,
                item
            )
        )
    }

    class AccountItemViewHolder(itemView: View, val listener: AccountItemListener) :
        RecyclerView.ViewHolder(itemView) {
        val itemIconImg: ImageView
        val itemNameTv: TextView

        init {
            // Every child view of the row layout is required; a missing one is reported by its resource name
            fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(id)
            )
            itemIconImg = ViewBindings.findChildViewById<ImageView>(itemView, R.id.itemIconImg)
                ?: throw missingView(R.id.itemIconImg)
            itemNameTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.itemNameTv)
                ?: throw missingView(R.id.itemNameTv)
            // plusImg is not kept, but if it is missing, construction still fails just as it does
            // for the other two views.
            ViewBindings.findChildViewById<ImageView>(itemView, R.id.plusImg)
                ?: throw missingView(R.id.plusImg)
        }
    }

    init {
        // The navigator is stored only as an AccountItemListener.
        listener = navigator
    }
}
