/*
 * Shows paged TransactionHistory items as rows with status, amount and time, colouring the status
 * badge and amount by the transaction status. onCreateViewHolder inflates the row layout and
 * builds its binding by hand, failing fast if a required child view is absent. Each bound row gets
 * a fresh HistoryItemClickListener built from this adapter and the item. ItemClickListener needs
 * only onItemClick; onTransactionClick forwards to it. TransactionDiffCallback tells the paging
 * diff which rows stay in place and which need rebinding.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.TransactionHistory
import common.setTextColorRes
import common.setTintColor
import app.databinding.InstantPayTransactionItemBinding
import app.banking.instantpay.TransactionClickListener as HistoryItemClickListener

class TransactionAdapter(val listener: ItemClickListener) :
    PagingDataAdapter<TransactionHistory, TransactionAdapter.TransactionViewHolder>(TransactionDiffCallback()) {

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; such a row is left with whatever it
        // showed before.
        getItem(position)?.let { item ->
            val isFailed = item.transactionDetails.status == "FAILED"
            holder.binding.run {
                // Status matching is exact and case-sensitive: "FAILED" and "SUCCESS" get fixed
                // labels and colours, while any other value, e.g. "PENDING" or "failed", is shown
                // as raw text on the yellow tint.
                if (isFailed) {
                    statusTv.text = holder.itemView.context.getString(R.string.failed)
                    statusTv.setTintColor(R.color.colorConflict)
                    statusTv.setTextColorRes(R.color.colorWhite)
                    amountTv.setTextColorRes(R.color.colorConflict)
                } else if (item.transactionDetails.status == "SUCCESS") {
                    statusTv.text = holder.itemView.context.getString(R.string.successful)
                    statusTv.setTintColor(R.color.colorGreen)
                    statusTv.setTextColorRes(R.color.colorAccent)
                    amountTv.setTextColorRes(R.color.colorGreen)
                } else {
                    statusTv.text = item.transactionDetails.status
                    statusTv.setTintColor(R.color.colorYellow)
                    statusTv.setTextColorRes(R.color.colorAccent)
                    amountTv.setTextColorRes(R.color.color_dark_blue_variant)
                }
                amountTv.text = item.debitedAmountString
                timingTv.text = item.timeString
                // The click listener is replaced on every bind because recycled holders would
                // otherwise keep the previous item.
                holder.itemView.setOnClickListener(HistoryItemClickListener(this@TransactionAdapter, item))
            }
        }
    }

    fun interface ItemClickListener {
        fun onItemClick(history: TransactionHistory)

        /** onItemClick under the name the row click listener calls. */
        fun onTransactionClick(history: TransactionHistory) = onItemClick(history)
    }

    /**
     * The holder's itemView is the binding's rootLayout, so the click listener set in
     * onBindViewHolder covers the whole row.
     */
    inner class TransactionViewHolder(val binding: InstantPayTransactionItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_items_instant_pay_transaction, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.amountTv
        val amountTv = ViewBindings.findChildViewById<TextView>(view, R.id.amountTv)
        if (amountTv != null) {
            missingId = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, R.id.statusTv)
            if (statusTv != null) {
                missingId = R.id.timingTv
                val timingTv = ViewBindings.findChildViewById<TextView>(view, R.id.timingTv)
                if (timingTv != null) {
                    val layout = view as ConstraintLayout
                    return TransactionViewHolder(InstantPayTransactionItemBinding(layout, amountTv, statusTv, timingTv))
                }
            }
        }
        /**
         * Reached only when one of the three lookups returned null.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Rows match by nurseId, and a matched row rebinds only when equals reports a difference in
     * any compared field.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionHistory>() {
        override fun areItemsTheSame(oldItem: TransactionHistory, newItem: TransactionHistory): Boolean =
            oldItem.nurseId == newItem.nurseId

        override fun areContentsTheSame(oldItem: TransactionHistory, newItem: TransactionHistory): Boolean =
            oldItem == newItem
    }
}
