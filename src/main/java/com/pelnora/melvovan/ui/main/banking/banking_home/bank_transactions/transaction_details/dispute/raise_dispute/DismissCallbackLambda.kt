/*
 * Renders the dispute form's fields as a RecyclerView list of DisputeMeta entries, picking one of
 * three row layouts from each entry's type: a date field, a checkbox or a text input.
 * onCreateViewHolder builds the row binding for the chosen layout. onBindViewHolder attaches
 * listener objects that hold the item and this adapter, so handling of the entered values lives in
 * those objects rather than here. Rows are matched across list updates by the entry's key.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.DisputeMeta
import java.util.Date
import app.dispute.DatePickerClickListener
import app.dispute.DisputeCheckedListener
import app.dispute.AmountTextWatcher
import app.databinding.ItemBooleanLayoutBinding
import app.databinding.ItemDateLayoutBinding
import app.databinding.TextInputItemBinding

class DismissCallbackLambda(val fragmentManager: FragmentManager, val listener: DisputeFieldListener) :
    ListAdapter<DisputeMeta, RecyclerView.ViewHolder>(ReasonDiffCallback()) {

    var selectedDate: Date? = null

    /**
     * Maps the entry's type string to a view type. Any type other than "date" or "boolean" gets 2
     * and so a text input row; for example "float" gives 2, then a TextViewHolder with decimal
     * input.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).type) {
            "date" -> 0
            "boolean" -> 1
            else -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_date_layout, parent, false)
                // missingId always holds the ID looked up last, so if dateEt is found but
                // dateLayout is not, the exception below names dateLayout. dateLayout is only
                // checked for presence and is not passed to the binding.
                var missingId = R.id.dateEt
                val dateEt = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                if (dateEt != null) {
                    missingId = R.id.dateLayout
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, missingId) != null) {
                        val itemBinding = ItemDateLayoutBinding(view as ConstraintLayout, dateEt)
                        return DateViewHolder(itemBinding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_boolean_layout, parent, false)
                // The same check-then-throw pattern applies here: both the checkbox and its label
                // must exist before the binding is built.
                var missingId = R.id.reasonCheckbox
                val reasonCheckbox = ViewBindings.findChildViewById<CheckBox>(view, missingId)
                if (reasonCheckbox != null) {
                    missingId = R.id.reasonTypeTv
                    val reasonTypeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (reasonTypeTv != null) {
                        val itemBinding =
                            ItemBooleanLayoutBinding(view as ConstraintLayout, reasonCheckbox, reasonTypeTv)
                        return CheckboxViewHolder(itemBinding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
        // View type 2, and any view type not listed above, falls through to the text input row.
        val itemBinding =
            TextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TextViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DateViewHolder -> {
                // Only a click listener is set on the date row. It is built from the binding, the
                // holder and the item, and no item text is written here.
                holder.binding.dateEt.setOnClickListener(
                    DatePickerClickListener(holder.binding, holder, item)
                )
            }

            is CheckboxViewHolder -> {
                holder.binding.apply {
                    reasonTypeTv.text = item.name
                    // setOnCheckedChangeListener replaces the listener left by the previous item
                    // when this row is recycled.
                    reasonCheckbox.setOnCheckedChangeListener(DisputeCheckedListener(this@DismissCallbackLambda, item))
                }
            }

            is TextViewHolder -> {
                holder.binding.apply {
                    val isFloat = item.type == "float"
                    // A recycled row may have been switched to decimal input by an earlier "float"
                    // item. Non-float items therefore restore the input type captured when the
                    // holder was created.
                    if (isFloat) {
                        firstName.inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    } else {
                        firstName.inputType = holder.defaultInputType
                    }
                    firstNameLayout.hint = item.name
                    // The watcher from the row's previous bind is removed first; otherwise that
                    // watcher, tied to the old item, would keep firing alongside the new one. The
                    // holder keeps the current watcher so that the next bind can remove it.
                    holder.textWatcher?.let { firstName.removeTextChangedListener(it) }
                    val watcher = AmountTextWatcher(holder.binding, this@DismissCallbackLambda, item)
                    holder.textWatcher = watcher
                    firstName.addTextChangedListener(watcher)
                }
            }
        }
    }

    inner class DateViewHolder(val binding: ItemDateLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CheckboxViewHolder(val binding: ItemBooleanLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TextViewHolder(val binding: TextInputItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once at holder creation, before any bind changes it, so it reflects the layout's
         * own input type.
         */
        val defaultInputType: Int = binding.firstName.inputType
        var textWatcher: AmountTextWatcher? = null
    }

    class ReasonDiffCallback : DiffUtil.ItemCallback<DisputeMeta>() {
        override fun areItemsTheSame(oldItem: DisputeMeta, newItem: DisputeMeta): Boolean {
            // Entries are the same row when their keys match. Contents are compared with
            // DisputeMeta's equals, so an entry with the same key but a changed name or type is
            // rebound in place.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: DisputeMeta, newItem: DisputeMeta): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives the field's key and the entered value as a String, whatever the field's type; null
     * when a text field is cleared.
     */
    interface DisputeFieldListener {
        fun onFieldChanged(key: String, value: String?)
    }
}
