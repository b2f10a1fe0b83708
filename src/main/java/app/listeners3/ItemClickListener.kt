/*
 * Dispatches a list item click by page, and context and payload swap roles between the two routes.
 * Page 0 takes the transactions adapter as context and the transaction as payload. Any other page
 * takes the shift alert as context and the shifts adapter as payload.
 */
package app.listeners3

import android.view.View
import app.home.actions.MyShiftsAdapter
import com.pelnora.melvovan.data.model.ACHTransaction
import com.pelnora.melvovan.data.model.ShiftDayAlert
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsAdapter as TransactionsHistoryAdapter

class ItemClickListener(private  val page:Int,private val context: Any,private val payload:Any): View.OnClickListener {
    companion object{
        private const val TRANSACTION_CLICKED = 0
    }
    override fun onClick(view: View?) {
        when(page){
            TRANSACTION_CLICKED ->{
                val adapter = context as TransactionsHistoryAdapter
                val transaction = payload as ACHTransaction
                adapter.listener.onTransactionClick(transaction)
            }
            else -> {
                val alert = context as ShiftDayAlert
                val adapter = payload as MyShiftsAdapter
                // A null ongoing shift date skips the callback entirely.
                alert.onGoingShiftDate?.let { adapter.callback.onShiftDateSelected(it) }
            }
        }
    }
}
