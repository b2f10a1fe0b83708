/*
 * Opens the transaction-info destination for a tapped history item, passing
 * ToTransactionInfoDirections(history) to navigateIfPresent with the given fragment's
 * NavController.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.TransactionHistory
import app.network.error.navigateIfPresent
import app.banking.instantpay.ToTransactionInfoDirections

class TransactionClickListener(private val fragment: TransactionHistoryFragment) :
    TransactionAdapter.ItemClickListener {
    override fun onItemClick(history: TransactionHistory) {
        navigateIfPresent(fragment.findNavController(), ToTransactionInfoDirections(history))
    }
}
