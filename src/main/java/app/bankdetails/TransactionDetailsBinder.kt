/*
 * Copies one BankTransactionDetails record into the fragment's view binding. It is a function
 * object, so it can be passed anywhere a (BankTransactionDetails) -> Unit is expected. When the
 * binding is null, for example after the view is gone, the whole update is skipped.
 */
package app.bankdetails

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.BankTransactionDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.BankTransactionDetailsFragment

/** To bind data with views */
class TransactionDetailsBinder(val fragment: BankTransactionDetailsFragment) : (BankTransactionDetails) -> Unit {
    override fun invoke(transactionDetails: BankTransactionDetails) {
        fragment.binding?.apply {
            // The raw date string is inserted into the gmt_placeholder format, so the suffix or
            // wrapping comes from that resource, not the data.
            transactionDate.text = fragment.getString(R.string.gmt_placeholder, transactionDetails.transactionDateString)
            transactionId.text = transactionDetails.id
            senderName.text = transactionDetails.senderName
            receiverName.text = transactionDetails.receiverName
            // The amount goes through the dollar_placeholder format string, so the currency sign
            // and number formatting depend on that resource.
            amount.text = fragment.getString(R.string.dollar_placeholder, transactionDetails.amount)
            note.text = transactionDetails.note
            settlementDate.text = fragment.getString(R.string.gmt_placeholder, transactionDetails.settlementDateString)
            (disputeDetailsRv.adapter as? disputes.DisputeDetailsAdapter)?.submitList(transactionDetails.disputes.orEmpty())

            // Only an exact, case-sensitive type of "deposit" gets the green color. Every other
            // value, including null, is shown in the error color.
            amount.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), if (transactionDetails.type == "deposit") R.color.colorGreen else R.color.colorError))
        }
    }
}
