/*
 * Observer that pushes each new reimbursement list into the fragment's adapter and toggles the
 * list and empty-state views.
 */
package app.handlers

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import com.pelnora.melvovan.data.model.Reimbursement

class ReimbursementListObserver(private val fragment: ReimbursementListFragment) : (List<Reimbursement>) -> Unit {
    override fun invoke(data: List<Reimbursement>) {
        // binding is null when the fragment's view is gone; the whole update, adapter included, is
        // then skipped.
        fragment.binding?.apply {
            // Once shown, the list stays visible; it is only revealed when there is data.
            if (!reimbursementRv.isVisible) {
                reimbursementRv.isVisible = data.isNotEmpty()
            }
            noReimbursementGrp.isVisible = data.isEmpty()
            fragment.updateButtonConstraints()
            fragment.adapter.items = data
            // The items are replaced wholesale, so the entire list is rebound.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
