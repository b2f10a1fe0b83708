/*
 * Turns a plan tap in OptedBenefitsAdapter into navigation to the opted benefit details screen,
 * passing both ids and the enrolment state "opted".
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import androidx.navigation.fragment.findNavController
import app.benefits.OptedFragmentDirections
import app.network.error.navigateIfPresent

class OptedBenefitNavigator(
    val fragment: OptedFragment,
) : OptedBenefitsAdapter.BenefitSelectionListener {


    override fun onPlanSelected(benefitId: String, optedPlanId: String) {
        // findNavController needs the fragment to be attached to a navigation host; otherwise it
        // throws.
        fragment.findNavController().navigateIfPresent(
            OptedFragmentDirections.actionToOptedBenefitDetailsFactory(
                benefitId = benefitId, optedPlanId = optedPlanId,
                enrolmentState = "opted")
        )
    }

}
