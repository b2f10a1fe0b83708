/*
 * Shows reimbursement records in a RecyclerView as a mix of header rows and detail rows, with the
 * choice made per position from each record's isHeader flag. getItemViewType maps the flag to a
 * view type, onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder
 * fills whichever holder comes back. Detail rows also get a coloured status badge chosen from the
 * record's status string, and a click listener built from this adapter and the record. The
 * listener passed to the constructor is the object the row clicks are meant to reach.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReimbursementHeaderBinding
import app.databinding.ReimbursementItemBinding
import app.handlers.ReimbursementItemClickListener
import app.network.error.setTintColor
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Reimbursement

/**
 * The listener is public so the row click handler built in onBindViewHolder can reach it through
 * the adapter reference it is given.
 */
class ReimbursementAdapter(val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigning this list triggers no refresh by itself, so whoever sets it must also notify the
     * adapter; every position used below indexes straight into it.
     */
    var items: List<Reimbursement> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * A list of [header, item, item] yields types 0, 1, 1, and onCreateViewHolder builds holders
     * from these values.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].isHeader) {
        true -> TYPE_HEADER
        else -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the record, picks the branch; this relies on getItemViewType and
        // onCreateViewHolder agreeing for the same position.
        when (holder) {
            is HeaderViewHolder -> {
                items[position].apply {
                    holder.binding.headerText.text = headerText
                }
            }

            is ItemViewHolder -> {
                items[position].let { reimbursement ->
                    holder.binding.apply {
                        requestDateTv.text = reimbursement.dateString
                        expenseCategoryTv.text = reimbursement.expenseCategory
                        expenseTitleTv.text = reimbursement.title
                        amountTv.text = reimbursement.amountString
                        // Holders are recycled, so every branch sets statusTv's visibility
                        // explicitly: the hiding cases set GONE and bindStatus sets VISIBLE. A
                        // status matching no branch leaves statusTv as this holder last showed it.
                        // REJECTED and CANCELLED share colours but differ in text; ACCEPTED and
                        // APPROVED render identically.
                        when (reimbursement.status) {
                            "OPEN" -> {
                                statusTv.visibility = View.GONE
                            }

                            "PENDING" -> {
                                // Here this is holder.binding, supplied by the surrounding apply.
                                holder.bindStatus(
                                    this,
                                    R.color.colorYellow,
                                    R.string.pending,
                                    R.color.colorAccent
                                )
                            }

                            "REJECTED" -> {
                                holder.bindStatus(
                                    this,
                                    R.color.colorError,
                                    R.string.rejected,
                                    R.color.colorWhite
                                )
                            }

                            "ACCEPTED" -> {
                                holder.bindStatus(
                                    this,
                                    R.color.colorGreen,
                                    R.string.approved,
                                    R.color.colorWhite
                                )
                            }

                            "CANCELLED" -> {
                                holder.bindStatus(
                                    this,
                                    R.color.colorError,
                                    R.string.withdrawn,
                                    R.color.colorWhite
                                )
                            }

                            "NA" -> {
                                statusTv.visibility = View.GONE
                            }

                            "COMPLETED" -> {
                                statusTv.visibility = View.GONE
                            }

                            "APPROVED" -> {
                                holder.bindStatus(
                                    this,
                                    R.color.colorGreen,
                                    R.string.approved,
                                    R.color.colorWhite
                                )
                            }
                        }
                        // The listener is replaced on every bind and captures this row's record,
                        // so a recycled view reports the record it currently displays.
                        rootLayout.setOnClickListener(
                            ReimbursementItemClickListener(
                                this@ReimbursementAdapter,
                                reimbursement
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Any view type other than TYPE_ITEM, including TYPE_HEADER, produces a header holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ITEM -> ItemViewHolder(
                ReimbursementItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_reimbursement, parent, false
                    )
                )
            )

            else -> HeaderViewHolder(
                ReimbursementHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    inner class HeaderViewHolder(val binding: ReimbursementHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: ReimbursementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The three Int parameters are resource ids, not colour or text values: the colour ids are
         * resolved through itemView's context, and the background id is handed to setTintColor
         * along with statusTv.
         */
        fun bindStatus(
            binding: ReimbursementItemBinding, backgroundColor: Int, text: Int, textColor: Int
        ) {
            binding.apply {
                statusTv.visibility = View.VISIBLE
                setTintColor(backgroundColor, statusTv)
                statusTv.text = itemView.context.getString(text)
                statusTv.setTextColor(ContextCompat.getColor(itemView.context, textColor))
            }
        }

    }

    /**
     * Implementers supply only onItemClick; onReimbursementClick forwards to it.
     */
    interface OnItemClickListener {
        fun onItemClick(reimbursement: Reimbursement)

        /** onItemClick under the name the row click listener calls. */
        fun onReimbursementClick(reimbursement: Reimbursement) = onItemClick(reimbursement)
    }

    /**
     * Private view type codes used by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

}
