/*
 * On pull-to-refresh, stops the swipe spinner at once and signals the view model by setting
 * refreshTrigger to the pair (false, true).
 */
package dorrovo.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.DorroVoBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class RefreshDorroVoListener(
    private val binding: DorroVoBinding,
    private val fragment: DorroVoFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.refreshTrigger.value = Pair(false, true)
    }
}
