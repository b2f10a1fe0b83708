/*
 * Feeds a RecyclerView from one flat list of ACHTransaction rows, where some rows are headers, and
 * picks each row's view type from isHeader(). Header rows show their headerText. Other rows show
 * the receiver, date, amount and a status badge chosen from the status string. The sticky header
 * decoration is answered from the same transactions list through isHeader, bindHeaderData,
 * getHeaderPositionForItem and getHeaderLayout, so pinned headers and rows stay in step. Neither
 * setter notifies the RecyclerView, so a new list appears only once the adapter is told of the
 * change.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReimbursementHeaderBinding
import app.databinding.AchTransactionItemBinding as TransactionItemBinding
import common.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ACHTransaction
import androidx.core.content.ContextCompat
import decoration.StickyHeaderItemDecoration

class TransactionsAdapter(
    val listener: TransactionsAdapter.OnTransactionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * These ids come back from getItemViewType. onCreateViewHolder checks only for
     * HEADER_VIEW_TYPE, so any other value gets a transaction row.
     */
    private val HEADER_VIEW_TYPE = 0
    private val ITEM_VIEW_TYPE = 1

    /**
     * Every method indexes this list by adapter position with no bounds check, so positions must
     * stay below its size.
     */
    var transactions: List<ACHTransaction> = emptyList()

    /** The rows, under the name the list updater and scroll listener use. */
    var items: List<ACHTransaction>
        get() = transactions
        set(value) { transactions = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_VIEW_TYPE) {
            HeaderViewHolder(
                ReimbursementHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            TransactionViewHolder(
                TransactionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = transactions.size

    override fun getItemViewType(position: Int): Int {
        // Row 0 of [header, item] gives 0 and row 1 gives 1. This value then drives which holder
        // class onBindViewHolder receives.
        return if (transactions[position].isHeader()) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val transaction = transactions[position]
                holder.binding.headerText.setText(transaction.headerText)
            }

            is TransactionViewHolder -> {
                val transaction = transactions[position]
                holder.binding.apply {
                    receiverNameTv.text = transaction.receiver.accountHolder
                    dateTv.text = holder.itemView.context.getString(
                        R.string.gmt_placeholder,
                        transaction.dateString
                    )
                    initialsTv.text = transaction.receiver.initials
                    amountTv.text = holder.itemView.context.getString(
                        R.string.hyphen_dollar_placeholder,
                        transaction.amount
                    )

                    // Any status string outside these branches matches nothing. The badge then
                    // keeps the visibility, text and tint left by the last row bound to this
                    // recycled holder.
                    when (transaction.status) {
                        "INITIATED" -> {
                            holder.setStatus(this, R.color.colorYellow, R.string.initiated, R.color.colorAccent)
                        }

                        "SUCCESS" -> {
                            holder.setStatus(this, R.color.colorGreen, R.string.success, R.color.colorWhite)
                        }

                        "CANCELLED" -> {
                            holder.setStatus(this, R.color.colorError, R.string.cancelled, R.color.colorWhite)
                        }

                        "NA" -> {
                            // GONE removes the badge's space. setStatus sets it back to VISIBLE
                            // when the holder is reused for a status that shows a badge.
                            statusTv.visibility = View.GONE
                        }

                        "OPEN" -> {
                            statusTv.visibility = View.GONE
                        }

                        "PENDING" -> {
                            holder.setStatus(this, R.color.colorYellow, R.string.pending, R.color.colorAccent)
                        }

                        "IN_TRANSIT" -> {
                            holder.setStatus(this, R.color.colorYellow, R.string.in_transit, R.color.colorAccent)
                        }

                        "COMPLETED" -> {
                            statusTv.visibility = View.GONE
                        }


                        "FAILED" -> {
                            holder.setStatus(this, R.color.colorError, R.string.failed, R.color.colorWhite)
                        }
                    }
                }

                // The listener is set on every bind, so the lambda captures the transaction now at
                // this position rather than one from an earlier bind of the recycled view.
                holder.itemView.setOnClickListener {
                    listener.onTransactionClick(transaction)
                }
            }
        }
    }

    override fun isHeader(position: Int): Boolean {
        return transactions[position].isHeader()
    }

    override fun bindHeaderData(position: Int, view: View?) {
        // The view comes from getHeaderLayout. If it has no R.id.headerTv, or the view is null,
        // the safe calls skip setting the text.
        view?.findViewById<TextView>(R.id.headerTv)?.text = transactions[position].headerText
    }

    /**
     * Walks backwards to the nearest header. For rows [H, T, T, H, T], position 2 checks 1 and
     * then 0 and returns 0, while position 4 returns 3. For [T, T], position 1 steps to -1, is
     * clamped and returns 0, though row 0 is not a header.
     */
    override fun getHeaderPositionForItem(position: Int): Int {
        var adapterPosition = position
        while (!isHeader(adapterPosition)) {
            adapterPosition--
            if (adapterPosition < 0) {
                adapterPosition = 0; break
            }
        }
        return adapterPosition
    }

    /**
     * The sticky decoration inflates this layout for the pinned header, and bindHeaderData fills
     * its text.
     */
    override fun getHeaderLayout(): Int = R.layout.list_item_reimbursement_header

    // Interface for the click listener
    interface OnTransactionClickListener {
        fun onTransactionClick(transaction: ACHTransaction)
    }

    // ViewHolder for header
    class HeaderViewHolder(
        val binding: ReimbursementHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // ViewHolder for each transaction item
    class TransactionViewHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * color, statusText and textColor are resource ids. The tint goes through setTintColor on
         * statusTv, and the text color is resolved with ContextCompat from this holder's context.
         */
        fun setStatus(binding: TransactionItemBinding, color: Int, statusText: Int, textColor: Int) {
            binding.apply {
                setTintColor(color, statusTv)
                statusTv.visibility = View.VISIBLE
                statusTv.text = itemView.context.getString(statusText)
                statusTv.setTextColor(ContextCompat.getColor(itemView.context, textColor))
            }
        }
    }
}
