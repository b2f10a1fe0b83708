/*
 * Handles pull-to-refresh on the dependents screen. It stops the spinner at once, then reloads
 * dependents through the fragment's view model.
 */
package app.banking.benefits

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment
import app.databinding.DependentAddedBinding

class DependentRefreshListener(
    private val binding: DependentAddedBinding,
    private val fragment: DependentAddedFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        // Empties the recorded pairs so the reload starts from an empty list instead of adding to
        // the old entries.
        fragment.viewModel.dependentPairs.clear()
        fragment.viewModel.loadDependents(true)
    }
}
