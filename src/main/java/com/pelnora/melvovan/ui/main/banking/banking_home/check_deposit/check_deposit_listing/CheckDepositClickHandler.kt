/*
 * Turns a tapped deposit into navigation from the listing fragment to the check details screen,
 * passing only the deposit's id through the generated direction and the fragment's NavController.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.CheckDeposit

class CheckDepositClickHandler(private val fragment: CheckDepositListingFragment) : CheckDepositAdapter.OnDepositClickListener {
    override fun onDepositClick(deposit: CheckDeposit) {
        val direction = CheckDepositListingFragmentDirections.openCheckDetailsAction(deposit.id)
        navigateIfPresent(
            fragment.findNavController(),
            direction
        )
    }
}
