/*
 * Shows a flat list of bank transactions in which some entries are date headers and the rest are
 * transaction rows. The adapter also gives sticky-header callbacks to HeaderItemDecoration. The
 * same `transactions` list supplies the view types, the bound data and the header lookups, so
 * every position refers to one shared index space. A row tap is passed to the
 * TransactionClickListener supplied by the owner.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.BankTransactions
import androidx.core.content.ContextCompat
import app.databinding.TitleItemBinding
import app.databinding.TransactionItemBinding
import stickyheader.HeaderItemDecoration

class TransactionsAdapter(val listener: TransactionClickListener) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderItemDecoration.StickyHeaderInterface {
	/**
	 * Changing this list does not notify the RecyclerView by itself; the caller must trigger a
	 * refresh.
	 */
	var transactions = listOf<BankTransactions>()

	inner class HeaderViewHolder(val binding: TitleItemBinding) : ViewHolder(binding.root)
	inner class ItemViewHolder(val binding: TransactionItemBinding) : ViewHolder(binding.root)

	override fun getItemViewType(position: Int): Int {
		// Header entries use view type 0 and all other entries use view type 1.
		return if (transactions[position].isHeader) Companion.itemViewType else 1
	}

	override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): ViewHolder {
		// Any view type other than 0 falls through to the transaction-row layout.
		if (itemViewType == Companion.itemViewType) {
			val view = LayoutInflater.from(parent.context)
				.inflate(R.layout.list_item_transaction_header, parent, false)
			val title = ViewBindings.findChildViewById(view, R.id.headerTv) as TextView?
				?: throw NullPointerException(
					"Missing required view with ID: " + view.resources.getResourceName(R.id.headerTv)
				)
			return HeaderViewHolder(TitleItemBinding(view as ConstraintLayout, title))
		}
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.list_item_bank_transaction, parent, false)
		// Required child views are looked up in turn; the first missing one is reported.
		var missingId = R.id.amountTv
		val amount = ViewBindings.findChildViewById(view, R.id.amountTv) as TextView?
		if (amount != null) {
			missingId = R.id.arrowImg
			// The arrow image is required to exist but is not kept in the binding.
			if (ViewBindings.findChildViewById(view, R.id.arrowImg) as ImageView? != null) {
				missingId = R.id.noteTv
				val note = ViewBindings.findChildViewById(view, R.id.noteTv) as TextView?
				if (note != null) {
					missingId = R.id.transactionIdTv
					val transactionId = ViewBindings.findChildViewById(view, R.id.transactionIdTv) as TextView?
					if (transactionId != null) {
						return ItemViewHolder(
							TransactionItemBinding(view as ConstraintLayout, amount, note, transactionId)
						)
					}
				}
			}
		}
		throw NullPointerException(
			"Missing required view with ID: " + view.resources.getResourceName(missingId)
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (holder) {
			is ItemViewHolder -> {
				// The row keeps the transaction bound at this position, so a later tap reports
				// that transaction even if the list has changed since.
				val bankTransaction = transactions[position]
				holder.binding.apply {
					note.text = bankTransaction.note
					transactionId.text = bankTransaction.id
					amount.text = holder.itemView.context.getString(
						R.string.dollar_placeholder,
						bankTransaction.formattedAmount()
					)
					amount.setTextColor(
						ContextCompat.getColor(
							holder.itemView.context,
							if (bankTransaction.type == "deposit") {
								R.color.colorGreen
							} else {
								R.color.colorError
							}
						)
					)
				}
				// A new listener replaces the old one on every bind, so a recycled row never
				// reports its earlier transaction.
				holder.itemView.setOnClickListener {
					listener.onTransactionClick(bankTransaction)
				}
			}

			is HeaderViewHolder -> {
				val bankTransaction = transactions[position]
				holder.binding.apply {
					title.text = bankTransaction.dateString
				}
			}
		}
	}

	override fun getItemCount(): Int {

		return transactions.size
	}

	/**
	 * Reports whether a position is a date header, for the sticky-header decoration.
	 */
	override fun isHeader2(itemPosition: Int) = transactions[itemPosition].isHeader
	override fun getHeaderLayoutId(): Int {
		return R.layout.list_item_transaction_header
	}

	override fun bindHeader(position: Int, headerView: View?) {
		headerView?.apply {

			// The pinned header shows the dateString of the header entry at `position`.
			findViewById<TextView>(R.id.headerTv)?.text = transactions[position].dateString
		}
	}

	/**
	 * Walks backward to the nearest header at or before itemPosition. For [H, T, T, H, T],
	 * position 4 gives 3 and position 2 gives 0. If the walk passes index 0 without finding a
	 * header, it returns 0.
	 */
	override fun findHeaderPosition(itemPosition: Int): Int {
		var position = itemPosition
		while (!isHeader2(position)) {
			position--
			if (position < 0) {
				position = 0
				break
			}
		}
		return position
	}

	interface TransactionClickListener {
		fun onTransactionClick(bankTransactions: BankTransactions)
	}

	companion object {
		/**
		 * This value is shared by getItemViewType and onCreateViewHolder to tell header rows from
		 * transaction rows.
		 */
		const val itemViewType = 0
	}
}
