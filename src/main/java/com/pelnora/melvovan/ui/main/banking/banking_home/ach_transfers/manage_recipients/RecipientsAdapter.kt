/*
 * Shows recipients as rows of a RecyclerView and forwards row events to a RecipientListener. The
 * type string picks the mode. With "type_manage_recipient", each row shows a make-payment icon and
 * wires delete and payment clicks; otherwise only the whole-row click is set. updateRecipients
 * replaces or extends the list. onCreateViewHolder assembles each row's binding by hand and throws
 * if the item layout lacks a required child.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Recipient
import app.databinding.RecipientItemBinding
import app.listeners2.ActionClickListener
import listeners.DeleteClickListener
import app.listeners2.RecipientItemClickListener

/**
 * listener and type are fixed for the adapter's whole life, so every row is bound in the same
 * mode.
 */
class RecipientsAdapter(val listener: RecipientListener, val type: String) : RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder>() {

    inner class RecipientViewHolder(val binding: RecipientItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Always swapped for a new list rather than changed in place; getItemCount and
     * onBindViewHolder both read it.
     */
    var recipients: List<Recipient> = emptyList()

    /**
     * With isLazyLoad true the page is appended; otherwise it replaces the list. Holding 10
     * recipients, a 5-item page gives 15 when lazy and 5 when not. An empty page with isLazyLoad
     * false empties the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateRecipients(list: List<Recipient>, isLazyLoad: Boolean) {
        val mutableListRecipients: MutableList<Recipient> = recipients.toMutableList()
        if (isLazyLoad.not()) mutableListRecipients.clear()
        mutableListRecipients.addAll(list)
        recipients = mutableListRecipients
        /**
         * The whole list is redrawn, because the change may be either an append or a full
         * replacement.
         */
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return recipients.size
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipient = recipients[position]
        holder.binding.apply {
            receiverNameTv.text = recipient.accountHolderName
            addedOnTv.text = recipient.dateString
            initialsTv.text = recipient.initials
            recipientIdTv.text = recipient.accountNumber
            routingNumberTv.text = recipient.routingNumber
            // Visibility is set on every bind, because a recycled row otherwise keeps whatever
            // state it had before.
            makePaymentImg.isVisible = type == "type_manage_recipient"

            // A new listener holding this row's recipient is set on each bind, so a recycled row
            // never reports the recipient it showed earlier.
            holder.itemView.setOnClickListener(
                RecipientItemClickListener(this@RecipientsAdapter, this, recipient)
            )
            if (type == "type_manage_recipient") {
                deleteBtn.setOnClickListener(
                    DeleteClickListener(0, this@RecipientsAdapter, recipient)
                )

                makePaymentImg.setOnClickListener(
                    ActionClickListener(0, this@RecipientsAdapter, recipient)
                )
            }
        }

    }


    /**
     * Implementers must supply only the two abstract methods. Unless overridden, onItemClick and
     * onActionClick both end in onRecipientClick.
     */
    interface RecipientListener {
        fun onRecipientClick(recipient: Recipient)
        fun onDeleteClick(recipient: Recipient)

        /** The make-payment icon: pays the recipient, as a tap does where rows are tap-only. */
        fun onItemClick(recipient: Recipient) = onRecipientClick(recipient)

        /** A row's action button: the same as the make-payment icon. */
        fun onActionClick(recipient: Recipient) = onItemClick(recipient)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_manage_recipients, parent, false)

        // Every required child must be present; the first missing one aborts binding
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )

        // The two label views are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<TextView>(itemView, R.id.addedOnLabelTv)
            ?: missingView(R.id.addedOnLabelTv)
        val addedOnTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.addedOnTv)
            ?: missingView(R.id.addedOnTv)
        // The item root must be a ConstraintLayout or this cast throws. The same root fills both
        // the first and third constructor arguments below.
        val root = itemView as ConstraintLayout
        val deleteBtn = ViewBindings.findChildViewById<ImageView>(itemView, R.id.deleteBtn)
            ?: missingView(R.id.deleteBtn)
        val group7 = ViewBindings.findChildViewById<Group>(itemView, R.id.group7)
            ?: missingView(R.id.group7)
        val initialsTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.initialsTv)
            ?: missingView(R.id.initialsTv)
        val makePaymentImg = ViewBindings.findChildViewById<ImageView>(itemView, R.id.makePaymentImg)
            ?: missingView(R.id.makePaymentImg)
        val receiverNameTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.receiverNameTv)
            ?: missingView(R.id.receiverNameTv)
        val recipientIdTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.recipientIdTv)
            ?: missingView(R.id.recipientIdTv)
        ViewBindings.findChildViewById<TextView>(itemView, R.id.routingNumberLabelTv)
            ?: missingView(R.id.routingNumberLabelTv)
        val routingNumberTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.routingNumberTv)
            ?: missingView(R.id.routingNumberTv)

        val binding: RecipientItemBinding = RecipientItemBinding(
            root,
            addedOnTv,
            root,
            deleteBtn,
            group7,
            initialsTv,
            makePaymentImg,
            receiverNameTv,
            recipientIdTv,
            routingNumberTv
        )

        return RecipientViewHolder(binding)
    }
}
