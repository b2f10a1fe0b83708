/*
 * Watches scroll state changes of the recipient list and reads both the adapter's item count and
 * the view model's state to decide whether to page in more recipients.
 */
package app.listeners2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import app.reimbursement2.ReimbursementViewModel

class RecipientsScrollListener(val fragment: ManageRecipientsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // If nothing is laid out, this is RecyclerView.NO_POSITION (-1), which also equals size -
        // 1 when the adapter is empty.
        val lastPosition = manager.findLastVisibleItemPosition()

        // Requests the next page once the end of the list is reached and more pages exist.
        if (lastPosition == fragment.adapter.recipients.size - 1
            && fragment.viewModel.uiState.value == ReimbursementViewModel.ViewState.Loaded
            && fragment.viewModel.hasMorePages
        )
            fragment.viewModel.loadMoreRecipients(false)
    }
}
