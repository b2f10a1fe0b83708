/*
 * Shows check deposits in a RecyclerView: an entry flagged isHeader becomes a header row with its
 * header text, and any other entry becomes a deposit row with the check front image, date, amount
 * and a status badge. getItemViewType picks the row kind for each position, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it from the entry at that same
 * position. Row taps go to a CheckDepositClickListener built from this adapter and the row's
 * deposit. The deposits list is replaced from outside, and the adapter calls no notify method
 * itself, so whoever assigns it must notify the adapter afterwards.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemCheckDepositBinding
import app.databinding.ReimbursementHeaderBinding
import common.setTintColor
import app.checkdeposit.listing.CheckDepositClickListener
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.data.model.CheckDeposit

class CheckDepositAdapter(val listener: OnDepositClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback indexes this list by position, so getItemCount and the binds must all see the
     * same list; swapping it without notifying lets RecyclerView bind positions that no longer
     * match.
     */
    var deposits = listOf<CheckDeposit>()

    override fun getItemCount(): Int = deposits.size

    /**
     * For example, [header, deposit, deposit] gives types 0, 1, 1, and those pick the layouts in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val checkDeposit = deposits[position]
        return if (checkDeposit.isHeader) ITEM_HEADER else ITEM_CHECK
    }

    class ItemViewHolder(val binding: ListItemCheckDepositBinding) : RecyclerView.ViewHolder(binding.root){

        companion object {
            /**
             * color tints the badge through setTintColor, while text and textColor are resource
             * ids resolved against the row's context; holder is used only for that context.
             */
            fun bindStatus(binding: ListItemCheckDepositBinding, holder: ItemViewHolder, color: Int, text: Int, textColor: Int) {
                // Shown again, as a recycled row may have hidden it for a status without a badge.
                binding.statusTv.isVisible = true
                setTintColor(color, binding.statusTv)
                binding.statusTv.text = holder.itemView.context.getString(text)
                binding.statusTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        textColor
                    )
                )
            }
        }
    }
    class HeaderViewHolder(val binding: ReimbursementHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnDepositClickListener {
        /**
         * The only abstract member, so an implementer needs to supply just this one.
         */
        fun onDepositClick(deposit: CheckDeposit)
        /** The name the row click listener calls. */
        fun onCheckDepositClick(deposit: CheckDeposit) = onDepositClick(deposit)
    }

    /**
     * Branches on the holder's class rather than the view type; this matches because
     * onCreateViewHolder makes a HeaderViewHolder only for ITEM_HEADER.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val checkDeposit = deposits[position]
            holder.binding.headerText.text = checkDeposit.headerText
        }
        else if (holder is ItemViewHolder) {
            val checkDeposit = deposits[position]
            with(holder.binding) {
                // Glide is bound to the ImageView, so a recycled row's earlier image request is
                // replaced by this one.
                Glide.with(checkImg).load(checkDeposit.checkFront).into(checkImg)
                dateTv.text = holder.itemView.context.getString(R.string.gmt_placeholder, checkDeposit.dateString)
                amountTv.text = holder.itemView.context.getString(R.string.price_placeholder, checkDeposit.amount)
                // Statuses match exact, case-sensitive strings. INITIATED, PENDING and IN_TRANSIT
                // get a yellow badge with accent text; CANCELLED, REJECTED and FAILED get the
                // error color with white text; SUCCESS shows the accepted label on green; NA, OPEN
                // and COMPLETED hide the badge.
                when (checkDeposit.status) {
                    "INITIATED" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorYellow, R.string.initiated, R.color.colorAccent)
                    }
                    "SUCCESS" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorGreen, R.string.accepted, R.color.colorWhite)
                    }
                    "CANCELLED" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorError, R.string.cancelled, R.color.colorWhite)
                    }
                    "NA" -> {
                        statusTv.isVisible = false
                    }
                    "OPEN" -> {
                        statusTv.isVisible = false
                    }
                    "PENDING" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorYellow, R.string.pending, R.color.colorAccent)
                    }
                    "REJECTED" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorError, R.string.rejected, R.color.colorWhite)
                    }
                    "IN_TRANSIT" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorYellow, R.string.in_transit, R.color.colorAccent)
                    }
                    "COMPLETED" -> {
                        statusTv.isVisible = false
                    }
                    "FAILED" -> {
                        ItemViewHolder.bindStatus(this, holder, R.color.colorError, R.string.failed, R.color.colorWhite)
                    }
                }
                // Set again on every bind, so a recycled row opens the deposit it now shows, not
                // the one it was first bound to.
                root.setOnClickListener(CheckDepositClickListener(this@CheckDepositAdapter, checkDeposit))
            }
        }
    }

    /**
     * Any viewType other than ITEM_HEADER gets a deposit row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_HEADER -> {
                HeaderViewHolder(ReimbursementHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else -> {
                ItemViewHolder(ListItemCheckDepositBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * These are the values getItemViewType returns; they only need to differ from each other.
     */
    companion object {
        const val ITEM_HEADER = 0
        const val ITEM_CHECK = 1
    }
}
