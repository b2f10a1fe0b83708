/*
 * Click listener bound to one transaction row that hands that transaction to the adapter's
 * listener when the row is tapped.
 */
package app.banking.instantpay

import android.view.View
import com.pelnora.melvovan.data.model.TransactionHistory
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionAdapter

class TransactionClickListener(
    private val adapter: TransactionAdapter,
    private val details: TransactionHistory
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener.onTransactionClick(details)
    }
}
