/*
 * Implements the eligible-benefits item-click callback by asking the given EligibleFragment's nav
 * controller to go to the eligible-plans home destination with the tapped id.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible

import androidx.navigation.fragment.findNavController
import app.benefits.ActionToEligiblePlansHomeFragment
import app.network.error.navigateIfPresent

class BenefitClickListener(private val fragment: EligibleFragment) :
    EligibleBenefitsAdapter.OnItemClickListener {
    override fun onItemClick(id: String) {
        fragment.findNavController()
            .navigateIfPresent(ActionToEligiblePlansHomeFragment(id))
    }
}
