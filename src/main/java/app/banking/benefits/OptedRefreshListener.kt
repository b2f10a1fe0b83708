/*
 * On pull-to-refresh, asks the fragment's view model to fetch benefits and then clears the swipe
 * spinner as soon as fetchBenefits returns, not when the data arrives.
 */
package app.banking.benefits

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.OptedBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedFragment

class OptedRefreshListener(private val binding: OptedBinding, private val fragment: OptedFragment) :
  SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.viewModel.fetchBenefits()
    binding.swipeRefresh.isRefreshing = false
  }
}
