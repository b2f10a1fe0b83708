/*
 * Handles a swipe-to-refresh for one of two screens. The binding and fragment arrive untyped and
 * are cast according to kind. In both cases the spinner stops at once and the screen's view model
 * is asked to refresh.
 */
package app.chat2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.BankHomeBinding
import app.databinding.CheckDepositListingBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment

/**
 * Swipe-to-refresh handler for the bank home (kind 1) and the check deposit list (any other kind).
 */
class RefreshListener(
    val kind: Int,
    val binding: Any,
    val fragment: Any,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            // Kind 1 needs a BankHomeBinding and a BankHomeFragment; any other objects make these
            // casts throw ClassCastException.
            1 -> {
                val bankHomeBinding = binding as BankHomeBinding
                val bankHomeFragment = fragment as BankHomeFragment
                bankHomeBinding.swipeRefresh.setRefreshing(false)
                bankHomeFragment.viewModel.refresh()
            }
            else -> {
                val checkDepositListingBinding = binding as CheckDepositListingBinding
                val checkDepositListingFragment = fragment as CheckDepositListingFragment
                checkDepositListingBinding.swipeRefresh.setRefreshing(false)
                // The check deposit list is hidden before its view model refresh, which is called
                // with true.
                checkDepositListingBinding.checkDepositRv.setVisibility(View.GONE)
                checkDepositListingFragment.viewModel.refresh(true)
            }
        }
    }
}
