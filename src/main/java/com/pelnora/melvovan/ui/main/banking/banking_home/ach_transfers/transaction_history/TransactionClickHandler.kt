/*
 * Turns a tap on an ACH transaction row into navigation from the history fragment's nav controller
 * to the details destination. Only the transaction's id is passed on.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history

import app.listeners3.OpenACHTransactionDetailsArgs
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.ACHTransaction

class TransactionClickHandler(private val fragment: TransactionsHistoryFragment)
     : TransactionsAdapter.OnTransactionClickListener {

    override fun onTransactionClick(transaction: ACHTransaction) {
        fragment.findNavController().navigateIfPresent(
            OpenACHTransactionDetailsArgs(transaction.id)
        )
    }
}
