/*
 * Shows transactions as RecyclerView rows, filling each row's title, time, amount and message text
 * from one Transaction. Rows are bound by position against the transactions list, so the list and
 * the reported item count always match. Each bound row gets a ClickHandler built from this adapter
 * and that row's transaction. Listener implementers supply only onTransactionClick, and
 * onItemClick forwards to it.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.income

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelnora.melvovan.data.model.Transaction

import app.databinding.ListItemTransactionsBinding

import income.ClickHandler

class IncomeAdapter(
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TransactionViewHolder(
        val binding: ListItemTransactionsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    var transactions: List<Transaction> = emptyList()

    /** The shown transactions, under the name the list binder and scroll listener use. */
    var items: List<Transaction>
        get() = transactions
        set(value) { transactions = value }

    /**
     * Row count follows the transactions list, so an empty list shows no rows.
     */
    override fun getItemCount() = transactions.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns TransactionViewHolder, so this check passes for
        // every row this adapter creates.
        if (holder is TransactionViewHolder) {
            val tx = transactions[position]
            holder.binding.apply {
                title.text = tx.title
                date.text = tx.timeString
                amount.text = tx.amountString
                description.text = tx.message
            }

            // The click handler is replaced on every bind, so a recycled row reports the
            // transaction it now shows, not the one it showed before.
            holder.itemView.setOnClickListener(
                ClickHandler(
                    this,
                    tx,
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each row binding is inflated with the parent's context, so it picks up the parent's
        // theme.
        return TransactionViewHolder(
            ListItemTransactionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    interface Listener {
        fun onTransactionClick(transaction: Transaction)

        /** onTransactionClick under the name the row click handler calls. */
        fun onItemClick(transaction: Transaction) = onTransactionClick(transaction)
    }
}
