/*
 * Receives a row click from the reimbursement list and navigates from the list fragment to the
 * details screen, passing only the record's id.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.listing

import app.handlers.OpenReimbursementDetailsAction
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.Reimbursement

class ReimbursementClickListener(private val fragment: ReimbursementListFragment) :
    ReimbursementAdapter.OnItemClickListener {

    override fun onItemClick(reimbursement: Reimbursement) {
        // The controller is looked up from the fragment on every click rather than stored.
        val navController = fragment.findNavController()

        // Navigate to the Reimbursement details screen.
        navController.navigateIfPresent(OpenReimbursementDetailsAction(reimbursement.id))
    }

}
