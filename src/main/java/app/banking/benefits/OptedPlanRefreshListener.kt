/*
 * On swipe-to-refresh, reloads enrolment details on the IO dispatcher only when no planDetails
 * argument was passed. When that argument is present, the refresh only clears the indicator.
 */
package app.banking.benefits

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.OptedPlanDetailsBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedPlanDetailsFragment
import kotlinx.coroutines.launch

class OptedPlanRefreshListener(
    private val binding: OptedPlanDetailsBinding,
    private val fragment: OptedPlanDetailsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The indicator is cleared before any reload starts, so it never stays spinning while data
        // loads.
        binding.swipeRefreshLayout.isRefreshing = false
        if (fragment.args.planDetails == null) {
            val viewModel = fragment.viewModel
            // Missing ids become empty strings, and the reload still runs with them.
            val enrolmentId = fragment.args.enrolmentId ?: ""
            val planId = fragment.args.planId ?: ""
            // Reload the enrolment details in the view model's scope
            viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = LoadEnrolmentDetailsTask(viewModel, enrolmentId, planId, null))
        }
    }
}
