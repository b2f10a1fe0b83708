package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history

import app.benefits.ActionToOptedBenefitDetailsFactory
import app.network.error.navigateIfPresent
import navigation.NavControllerProvider

class HistoryNavigationListener(private val fragment: HistoryFragment) :
    BenefitsHistoryAdapter.BenefitsHistoryListener {
    override fun onBenefitClicked(benefitId: String, planOptedId: String) {
        // Forwards both ids unchanged and passes "history" as callingFragmentType.
        NavControllerProvider.getNavController(fragment)
            .navigateIfPresent(
            ActionToOptedBenefitDetailsFactory.create(benefitId, planOptedId, callingFragmentType = "history")
        )
    }
}
