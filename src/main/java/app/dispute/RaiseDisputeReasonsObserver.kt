/*
 * Passes each emitted list of dispute reasons straight to the fragment's adapter through
 * submitList, so the newest list replaces the one shown.
 */
package app.dispute

import com.pelnora.melvovan.data.model.DisputeReason
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment

class RaiseDisputeReasonsObserver(
    private val fragment: RaiseDisputeFragment
) : (List<DisputeReason>) -> Unit {

    override fun invoke(reasons: List<DisputeReason>) {
        fragment.adapter.submitList(reasons)
    }
}
