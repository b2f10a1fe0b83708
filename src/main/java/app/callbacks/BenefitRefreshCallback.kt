/*
 * Handles pull-to-refresh on the benefit details screen. It casts its untyped binding and
 * fragment, clears the spinner at once, then either reloads the opted benefit or launches a submit
 * coroutine on the IO dispatcher.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.OptedBenefitDetailsBinding
import app.banking.benefits.SubmitBenefitCoroutine

// Pull-to-refresh of the opted benefit details screen.
class BenefitRefreshCallback(
    val binding: Any,
    val fragment: Any
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val refreshBinding = binding as OptedBenefitDetailsBinding
        val detailsFragment = fragment as OptedBenefitDetailsFragment
        // The spinner is switched off before any loading starts, so it never waits for the reload
        // to finish.
        refreshBinding.swipeRefreshLayout.isRefreshing = false
        // Only the exact status "opted" takes the reload path, and every other status goes to the
        // coroutine branch.
        if (detailsFragment.navArgs.benefitStatus == "opted") {
            detailsFragment.viewModel.loadOptedBenefit(detailsFragment.navArgs.benefitId, detailsFragment.navArgs.optedPlanId)
        } else {
            val viewModel = detailsFragment.viewModel
            val benefitId = detailsFragment.navArgs.benefitId
            val optedPlanId = detailsFragment.navArgs.optedPlanId
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitBenefitCoroutine(viewModel, benefitId, optedPlanId, null))
        }
    }

}
