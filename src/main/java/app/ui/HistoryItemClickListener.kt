/*
 * Opens the leave history details screen for a tapped PTO history row, passing the row's id in the
 * launch intent.
 */
package app.ui

import android.content.Intent
import app.ui.PtoHistoryAdapter.PtoItemListener
import com.pelnora.melvovan.data.model.PTOHistory
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity

class HistoryItemClickListener(val fragment: LeaveHistoryFragment) : PtoItemListener {

    override fun onItemClick(history: PTOHistory) {
        val intent = Intent(fragment.context, LeaveHistoryDetailsActivity::class.java).apply {
            // The id is stored under the key leave_id, which the details activity must read back.
            putExtra("leave_id", history.id)
        }
        fragment.startActivity(intent)
    }
}
