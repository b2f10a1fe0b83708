/*
 * Shows a page of transactions: the pair's first value is the page and the second says whether to
 * append it to the adapter's items. The list and empty-state group are toggled by whether this
 * incoming page is empty, then the adapter is updated.
 */
package income

import android.view.View
import com.pelnora.melvovan.data.model.Transaction
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment

internal class TransactionsListBinder(
    private val fragment: IncomeFragment,
) : Function1<Pair<List<Transaction>, Boolean>, Unit> {
    override fun invoke(data: Pair<List<Transaction>, Boolean>) {
        fragment.binding?.let { binding ->
            binding.transactionsRv.visibility =
                if (data.first.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.noTransactionsGrp.visibility =
                if (data.first.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // This adapter update runs even when the binding is null.
        val adapter = fragment.adapter
        val append = data.second
        val list = data.first
        // Appends to the current items, or replaces them on a fresh load
        val items = ArrayList(adapter.items)
        // With 20 items held and a page of 10, appending gives 30, while a fresh load gives 10.
        if (!append) {
            items.clear()
        }
        items.addAll(list)
        // A fresh copy is assigned, and notifyDataSetChanged redraws every row.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
