package app.callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.OptedBenefitDetailsBinding
import app.banking.benefits.SubmitBenefitCoroutine

// Serves two callbacks; what the two values hold depends on which one it is registered as.
class BenefitRefreshCallback(
    val binding: Any,
    val fragment: Any
) : SwipeRefreshLayout.OnRefreshListener, Continuation<Any?, Any?> {

    /**
     * As the refresh listener, binding is an OptedBenefitDetailsBinding and fragment an
     * OptedBenefitDetailsFragment.
     */
    override fun onRefresh() {
        val refreshBinding = binding as OptedBenefitDetailsBinding
        val detailsFragment = fragment as OptedBenefitDetailsFragment
        // The spinner stops at once, not when the reload finishes.
        refreshBinding.swipeRefreshLayout.isRefreshing = false
        if (detailsFragment.navArgs.benefitStatus == "opted") {
            detailsFragment.viewModel.loadOptedBenefit(detailsFragment.navArgs.benefitId, detailsFragment.navArgs.optedPlanId)
        } else {
            val viewModel = detailsFragment.viewModel
            val benefitId = detailsFragment.navArgs.benefitId
            val optedPlanId = detailsFragment.navArgs.optedPlanId
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitBenefitCoroutine(viewModel, benefitId, optedPlanId, null))
        }
    }

    /**
     * As the Continuation callback, binding is a DocumentAdapter and fragment the pending request key.
     * Removal is locked on the adapter, and the task is returned unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val adapter = binding as DocumentAdapter
        val key = fragment as String
        synchronized(adapter) {
            adapter.pendingRequests.remove(key)
            return task
        }
    }

}
