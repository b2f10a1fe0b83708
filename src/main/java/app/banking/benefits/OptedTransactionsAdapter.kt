/*
 * Shows paged OptedTransactions records in a RecyclerView, one row per transaction with a
 * formatted amount and its time. PagingDataAdapter supplies the items, and the diff callback
 * decides which rows change. onCreateViewHolder builds each row's binding by hand from the
 * inflated layout, and onBindViewHolder fills it in. The observer property lets a screen watch
 * load state, with at most one listener attached through it.
 */
package app.banking.benefits

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import android.view.LayoutInflater
import com.pelnora.melvovan.data.model.OptedTransactions
import app.databinding.ListItemOptedTransactionsBinding
import app.network.error.trimTrailingZeroDecimal
import androidx.viewbinding.ViewBindings
import androidx.paging.PagingDataAdapter
import androidx.paging.CombinedLoadStates

class OptedTransactionsAdapter :
    PagingDataAdapter<OptedTransactions, RecyclerView.ViewHolder>(
        OptedTransactionsDiffCallback()
    ) {
    /** The list's load-state listener; setting it replaces the previous one. */
    var observer: ((CombinedLoadStates) -> Unit)? = null
        set(value) {
            // The old listener is detached first, so reassigning never stacks callbacks; setting
            // null only removes the current one.
            field?.let { removeLoadStateListener(it) }
            field = value
            value?.let { addLoadStateListener(it) }
        }

    inner class OptedTransactionsViewHolder(val binding: ListItemOptedTransactionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    // diff callback
    class OptedTransactionsDiffCallback : DiffUtil.ItemCallback<OptedTransactions>() {
        /**
         * Identity is transactionId alone, so a changed row with the same id is treated as an
         * update and not as a removal plus insertion.
         */
        override fun areItemsTheSame(oldItem: OptedTransactions, newItem: OptedTransactions): Boolean {
            return oldItem.transactionId == newItem.transactionId
        }

        override fun areContentsTheSame(
            oldItem: OptedTransactions,
            newItem: OptedTransactions
        ): Boolean {
            // Content equality uses OptedTransactions' own equals, so a change in any field it
            // compares causes a rebind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_opted_transactions, parent, false)
        val layout = view as ConstraintLayout
        // id reported if a required child view is missing
        var missingId = R.id.priceTv
        val priceTv = ViewBindings.findChildViewById(view, R.id.priceTv) as TextView?
        if (priceTv != null) {
            // missingId is advanced before each lookup so the exception names the first child not
            // found. For example, if priceTv is present but timeTv is absent, the message reports
            // timeTv.
            missingId = R.id.timeTv
            val timeTv = ViewBindings.findChildViewById(view, R.id.timeTv) as TextView?
            if (timeTv != null) {
                // The root ConstraintLayout is passed twice, once as the binding's root and once
                // as its container field.
                return OptedTransactionsViewHolder(
                    ListItemOptedTransactionsBinding(priceTv, timeTv, layout, layout)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OptedTransactionsViewHolder
        // getItem can return null for a placeholder that has not loaded yet; such rows are left
        // unbound.
        val model = getItem(position)
        model?.let { item ->
            val firstPosition by lazy { holder.bindingAdapterPosition == 0 }
            with(holder.binding) {
                if (firstPosition) {
                    val paddingTopVertical =
                        holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
                    container.setPadding(
                        container.paddingLeft,
                        paddingTopVertical,
                        container.paddingRight,
                        container.paddingRight
                    )
                } else {
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        container.paddingRight
                    )
                }

                // The amount's string form goes through trimTrailingZeroDecimal before it is
                // inserted into price_placeholder.
                priceTv.text =
                    holder.itemView.context.getString(R.string.price_placeholder, trimTrailingZeroDecimal(item.totalAmount.toString()))
                timeTv.text = item.transactionTime
            }
        }
    }
}
