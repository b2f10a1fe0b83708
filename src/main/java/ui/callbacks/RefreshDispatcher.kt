/*
 * Swipe-to-refresh listener serving two screens, chosen by kind: 0 reloads job requests through
 * the activity's view model, and any other value empties the fragment's dependents and calls
 * refresh on its view model. Both hide the swipe spinner at once instead of waiting for the load.
 */
package ui.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityJobRequestBinding
import app.databinding.FragmentAddDependentBinding
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

/**
 * captured1 and captured2 must be the binding and screen that kind expects, or the casts throw
 * ClassCastException.
 */
class RefreshDispatcher(
    private val kind: Int,
    private val captured1: ViewBinding,
    private val captured2: Any
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val binding = captured1 as ActivityJobRequestBinding
                val activity = captured2 as JobRequestActivity
                binding.swipeRefresh.isRefreshing = false
                activity.viewModel.fetchJobRequests()
            }
            else -> {
                val binding = captured1 as FragmentAddDependentBinding
                val fragment = captured2 as AddDependentFragment
                binding.swipeRefresh.isRefreshing = false
                fragment.viewModel.dependents.clear()
                fragment.viewModel.refresh()
            }
        }
    }
}
