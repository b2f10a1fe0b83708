/*
 * On swipe-to-refresh, hides the spinner at once and asks the fragment's view model to reload
 * reimbursements, passing true.
 */
package app.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ReimbursementListBinding
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment

class ReimbursementRefreshListener(
    private val binding: ReimbursementListBinding,
    private val fragment: ReimbursementListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        fragment.getViewModel().loadReimbursements(true)
    }
}
