/*
 * Shows a list of Dependent rows, each with a name and a relation label, and hands each row's
 * edit, delete and tap actions to the listener the owner supplies. When a new list is submitted,
 * ListAdapter diffs it with DependentDiffCallback, so only rows that were added, removed or
 * changed are bound again. onCreateViewHolder inflates the row layout and checks that every
 * required child view exists before it builds the binding. onBindViewHolder then fills in the text
 * and attaches fresh click handlers for the dependent shown at that position.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import android.view.LayoutInflater
import com.pelnora.melvovan.data.model.Dependent
import app.network.error.capitalizeWords
import app.databinding.ListItemDependentsBinding
import java.util.Locale

/** What the list's owner does with a row's edit, open and delete actions. */
typealias DependentActionHandler = DependentsAdapter.DependentActionListener

class DependentsAdapter(
    listener: DependentActionHandler,
) : ListAdapter<Dependent, DependentsAdapter.DependentViewHolder>(DependentDiffCallback()) {

    /**
     * The click lambdas set up in onBindViewHolder read this property when they run, so every row
     * reports to the same listener.
     */
    val listener: DependentActionListener = listener

    // ── ViewHolder ────────────────────────────────────────────────────────────

    inner class DependentViewHolder(val binding: ListItemDependentsBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ── DiffUtil callback ─────────────────────────────────────────────────────

    class DependentDiffCallback : DiffUtil.ItemCallback<Dependent>() {
        /**
         * Rows count as the same item when their ids match, so an edited dependent is redrawn in
         * place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Dependent, newItem: Dependent) =
            oldItem.id == newItem.id

        /**
         * Uses Dependent's equals, so any field that differs causes the row to be bound again.
         */
        override fun areContentsTheSame(oldItem: Dependent, newItem: Dependent) =
            oldItem == newItem
    }

    // ── Adapter lifecycle ─────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_dependents, parent, false)
        val root = view as ConstraintLayout
        // Looks up each child view; the first one that is missing is reported
        var missingId = R.id.deleteIv
        // missingId always holds the id being checked, so the exception below names the first view
        // that is absent.
        val deleteIv = ViewBindings.findChildViewById<ImageView>(view, R.id.deleteIv)
        if (deleteIv != null) {
            missingId = R.id.editIv
            val editIv = ViewBindings.findChildViewById<ImageView>(view, R.id.editIv)
            if (editIv != null) {
                missingId = R.id.nameTv
                val nameTv = ViewBindings.findChildViewById<TextView>(view, R.id.nameTv)
                if (nameTv != null) {
                    missingId = R.id.relationTv
                    val relationTv = ViewBindings.findChildViewById<TextView>(view, R.id.relationTv)
                    if (relationTv != null) {
                        missingId = R.id.relationsLv
                        // relationsLv only has to be present; it is not passed into the binding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.relationsLv) != null) {
                            val binding = ListItemDependentsBinding(root, deleteIv, editIv, nameTv, relationTv)
                            return DependentViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if nameTv is absent, missingId is
        // R.id.nameTv and the message includes its resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindViewHolder(holder: DependentViewHolder, position: Int) {
        val dependent = getItem(position)
        with(holder.binding) {
            nameTv.text = dependent.fullName
            // The type is lowercased with Locale.ROOT, so the result does not depend on the device
            // language, before capitalizeWords runs.
            relationTv.text = dependent.type.lowercase(Locale.ROOT).capitalizeWords()

            // Handlers are replaced on every bind, so a recycled row reports the dependent it
            // shows now and not the one it showed before.
            editIv.setOnClickListener {
                listener.onEditClick(dependent)
            }
            deleteIv.setOnClickListener {
                // Delete passes only the id, while edit and tap pass the whole Dependent.
                listener.onDeleteClick(dependent.id)
            }
            holder.itemView.setOnClickListener {
                listener.onItemClick(dependent)
            }
        }
    }

    // ── Action listener interface ─────────────────────────────────────────────

    interface DependentActionListener {
        fun onEditClick(dependent: Dependent)
        fun onItemClick(dependent: Dependent)
        fun onDeleteClick(id: String)

        /** A row tap: the same as onItemClick. */
        fun onDependentClick(dependent: Dependent) = onItemClick(dependent)
    }
}
