/*
 * Runs after DisputeFileAdapter commits a new list and tells the adapter's listener that the
 * attached documents changed.
 */
package app.dispute

import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeFileAdapter

class RemoveAttachmentRunnable(val fragment: DisputeFileAdapter, position: Int) : Runnable {
    override fun run() {
        fragment.listener.onDocumentsChanged()
    }
}
