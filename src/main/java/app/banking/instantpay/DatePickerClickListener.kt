/*
 * Puts the history screen into date-picking mode: it hides the empty state and the list, disables
 * the filter and calendar buttons, and hosts the fragment's composable picker.
 */
package app.banking.instantpay

import android.view.View
import app.databinding.TransactionHistoryBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

// Hides the list and shows the compose date range picker in its place
class DatePickerClickListener(
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.noTransactionGroup.visibility = View.GONE
        binding.transactionRv.visibility = View.GONE
        // Nothing in this listener turns these two buttons back on.
        binding.filterButton.isEnabled = false
        binding.calendarButton.isEnabled = false
        binding.composeDatePickerView.apply {
            visibility = View.VISIBLE
            setContent {
                fragment.DateRangePickerContent()
            }
        }
    }
}
