/*
 * Shows a fixed list of PaymentElement rows, each with a label and a value string. The list is set
 * at construction and never changes, so the binder attaches a new adapter instead of updating this
 * one.
 */
package app.paymentdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemPaymentsBinding
import com.pelnora.melvovan.data.model.PaymentElement

class PaymentElementAdapter(private val elements: List<PaymentElement>) :
    RecyclerView.Adapter<PaymentElementAdapter.ElementViewHolder>() {

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        val element = elements[position]
        holder.binding.apply {
            labelTv.text = element.label
            valueTv.text = element.valueString
        }
    }

    /**
     * Passing false for attachToRoot lets RecyclerView attach the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        return ElementViewHolder(
            ListItemPaymentsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The holder keeps its binding so onBindViewHolder can set texts without view lookups.
     */
    inner class ElementViewHolder(val binding: ListItemPaymentsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
