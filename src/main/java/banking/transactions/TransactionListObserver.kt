/*
 * Shows a new transaction list on the transactions screen. It sets the visibility of the list and
 * of the empty-history group, then gives the list to the fragment's adapter and redraws every row.
 */
package banking.transactions

import android.view.View
import com.pelnora.melvovan.data.model.BankTransactions
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment
import app.databinding.TransactionsFragmentBinding

class TransactionListObserver(
    private val binding: TransactionsFragmentBinding,
    private val fragment: TransactionsFragment
) : (List<BankTransactions>) -> Unit {

    override operator fun invoke(transactions: List<BankTransactions>) {
        with(binding) {
            // Once the list is VISIBLE it is never hidden here, so a later empty list leaves it
            // shown next to the empty-history group.
            if (transactionRv.visibility != View.VISIBLE) {
                transactionRv.visibility = if (transactions.isNotEmpty()) View.VISIBLE else View.GONE
            }
            noHistoryGrp.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter.run {
                this.transactions = transactions
                notifyDataSetChanged()
            }
        }
    }
}
