package app.dispute

import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeFilesAdapter

class RemoveAttachmentRunnable(val fragment: DisputeFilesAdapter, position: Int) : Runnable {
    /**
     * Only notifies the listener; submitList has already committed the removal.
     */
    override fun run() {
        fragment.listener.onListUpdated()
    }
}
