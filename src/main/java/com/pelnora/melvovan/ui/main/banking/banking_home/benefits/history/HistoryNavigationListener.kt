/*
 * Turns a tap on a history row into navigation to the opted benefit details screen. It passes both
 * ids, marks the caller as history, and uses navigateIfPresent on the fragment's nav controller.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history

import app.benefits.ActionToOptedBenefitDetailsFactory
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController

class HistoryNavigationListener(private val fragment: HistoryFragment) :
    BenefitsHistoryAdapter.BenefitsHistoryListener {
    override fun onBenefitClicked(benefitId: String, planOptedId: String) {
        fragment.findNavController()
            .navigateIfPresent(
            ActionToOptedBenefitDetailsFactory.create(benefitId, planOptedId, callingFragmentType = "history")
        )
    }
}
