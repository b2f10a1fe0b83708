/*
 * Handles the swipe-to-refresh gesture on the dispute reasons list: the spinner is hidden at once
 * and the reasons are reloaded on the IO dispatcher.
 */
package app.dispute

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentRaiseDisputeBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RaiseDisputeRefreshListener(
    private val binding: FragmentRaiseDisputeBinding,
    private val fragment: RaiseDisputeFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.refresh.isRefreshing = false
        val viewModel = fragment.viewModel
        // viewModelScope ties the reload to the view model, so it outlives a recreated fragment
        // view and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadReasons()
        }
    }
}
