/*
 * Forwards the reason typed in the opt-out dialog to the view model's optOutBenefit, together with
 * the ids from the details fragment's navigation arguments.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BenefitOptOutListener(val fragment: OptedBenefitDetailsFragment) : OptOutDialogFragment.OptOutReasonListener {
    override fun onReasonSubmitted(reason: String) {
        val viewModel = fragment.viewModel
        val benefitId = fragment.navArgs.benefitId
        val optedPlanId = fragment.navArgs.optedPlanId
        // The ids are read on the main thread first, and the call runs on the IO dispatcher in
        // viewModelScope, so it outlives the dialog until the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.optOutBenefit(benefitId, optedPlanId, reason)
        }
    }
}
