/*
 * One click listener class serves three kinds of owner and picks its action by kind. For 0 it
 * passes a schedule shift to the schedule adapter's shift listener. For 1 it passes a bank
 * transaction to the transactions adapter's listener. For any other value it selects an attachment
 * type on the HipaaFormFragment's view model. owner and data are cast only inside onClick, so
 * their types must match kind or the click throws ClassCastException.
 */
package app.myschedule

import android.view.View
import app.network.error.AttachmentType
import com.pelnora.melvovan.data.model.BankTransactions
import com.pelnora.melvovan.data.model.MyScheduleShift
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleAdapter
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsAdapter
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class ActionClickListener(
    val kind: Int,
    val owner: Any,
    val data: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every value other than 0 and 1 falls through to the form branch, negative numbers
        // included.
        when (kind) {
            0 -> {
                val adapter = owner as MyScheduleAdapter
                val item = data as MyScheduleShift
                adapter.shiftClickListener.onShiftClick(item)
            }
            1 -> {
                val adapter = owner as TransactionsAdapter
                val item = data as BankTransactions
                val itemViewType = TransactionsAdapter.itemViewType
                adapter.listener.onTransactionClick(item)
            }
            else -> {
                val fragment = owner as HipaaFormFragment
                val attachmentType = data as AttachmentType
                val defaultValue = HipaaFormFragment.defaultValue
                fragment.viewModel.selectAttachment(attachmentType)
            }
        }
    }
}
