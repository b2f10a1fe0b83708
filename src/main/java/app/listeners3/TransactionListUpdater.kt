/*
 * Applies a new transaction list to the history screen: the empty-history group shows only for an
 * empty list, and the adapter takes the list and redraws in full.
 */
package app.listeners3

import android.view.View
import com.pelnora.melvovan.data.model.ACHTransaction
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import app.databinding.FragmentTransactionsHistoryBinding

class TransactionListUpdater(
    private val binding: FragmentTransactionsHistoryBinding,
    private val fragment: TransactionsHistoryFragment
) : (List<ACHTransaction>) -> Unit {

    override fun invoke(transactions: List<ACHTransaction>) {
        binding.run {
            // The list view is only ever shown here, never hidden, so an empty list that arrives
            // while the list is visible leaves it visible.
            if (transactionRv.visibility != View.VISIBLE) {
                transactionRv.visibility = if (transactions.isNotEmpty()) View.VISIBLE else View.GONE
            }
            noHistoryGrp.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter.run {
                items = transactions
                notifyDataSetChanged()
            }
        }
    }
}
