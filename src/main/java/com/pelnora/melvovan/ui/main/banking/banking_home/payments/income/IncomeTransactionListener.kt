/*
 * Turns a transaction row click into navigation to the payment details destination, passing the
 * transaction's payment id.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.income

import androidx.navigation.fragment.findNavController

import com.pelnora.melvovan.data.model.Transaction

import app.network.error.navigateIfPresent

import income.ActionIncomeFragmentToPaymentDetailsFragment

class IncomeTransactionListener(
    val fragment: IncomeFragment,
) : IncomeAdapter.Listener {

    override fun onTransactionClick(transaction: Transaction) {
        // Transactions without a payment id are ignored, so clicking their rows does nothing.
        val paymentId = transaction.payment_id ?: return
        fragment.findNavController().navigateIfPresent(
            ActionIncomeFragmentToPaymentDetailsFragment(
                paymentId
            )
        )
    }
}
