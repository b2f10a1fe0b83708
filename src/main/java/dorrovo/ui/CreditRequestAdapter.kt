/*
 * Shows CreditRequest items in a RecyclerView, one transaction-style row per request, filled from
 * its title, time string, amount string and message. The list lives in the public requests
 * property; the adapter never notifies itself, so whoever replaces that list must call a notify
 * method afterwards.
 */
package dorrovo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemTransactionsBinding
import com.pelnora.melvovan.data.model.CreditRequest

class CreditRequestAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var requests: List<CreditRequest> = emptyList()
    override fun getItemCount(): Int {
        return requests.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder below, so this check only guards the cast to
        // reach the binding.
        if (holder is CreditRequestViewHolder) {
            val creditRequest = requests[position]
            val binding = holder.binding
            binding.title.text = creditRequest.title
            binding.date.text = creditRequest.timeString
            binding.amount.text = creditRequest.amountString
            binding.description.text = creditRequest.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CreditRequestViewHolder(binding)
    }

    inner class CreditRequestViewHolder(val binding: ListItemTransactionsBinding): RecyclerView.ViewHolder(binding.root)
}
