/*
 * Reacts to a picked date range: it shows the label in the binding's range text and stores the
 * date on the fragment's view model. It then installs a fresh paging source, so the list reloads
 * for that date.
 */
package app.banking.instantpay

import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment
import app.databinding.TransactionHistoryBinding
import java.util.Date

class DateRangeChangedLambda(
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
) : (Pair<Date, String>) -> Unit {

    override fun invoke(pair: Pair<Date, String>) {
        binding.dateRangeText.text = pair.second
        fragment.viewModel.selectedDate = pair.first
        fragment.viewModel.setPagingSource(fragment.pagingSourceProvider.get())
    }
}
