/*
 * Opens the details screen for a tapped transaction. The fragment's NavController is given a
 * navigation action that carries the transaction id. The call goes through navigateIfPresent, so
 * nothing here checks the current destination first.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing

import com.pelnora.melvovan.data.model.BankTransactions
import banking.transactions.NavigateToBankTransactionDetailsAction
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent

class FragmentTransactionClickListener(private val fragment: TransactionsFragment) :
	TransactionsAdapter.TransactionClickListener {
	override fun onTransactionClick(bankTransactions: BankTransactions) {
		// Only the id is passed on, so the details screen gets the transaction by its id rather
		// than by the whole object.
		fragment.findNavController().navigateIfPresent(
			NavigateToBankTransactionDetailsAction(bankTransactions.id)
		)
	}
}
