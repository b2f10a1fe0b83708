/*
 * Forwards document list changes from the file adapter to the fragment so it can recompute its
 * submit state.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

class DisputeDocumentChangeListener(val fragment: RaiseDisputeDocumentFragment) :
    DisputeFileAdapter.DisputeDocumentListener {

    override fun onDocumentsChanged() {
        fragment.updateSubmitState()
    }
}
