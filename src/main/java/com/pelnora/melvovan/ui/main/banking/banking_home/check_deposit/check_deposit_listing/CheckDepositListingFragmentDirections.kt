package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing

import androidx.navigation.NavDirections
import app.checkdeposit.listing.OpenCheckDetailsAction

/** The listing's navigation actions (check_deposit_nav). */
class CheckDepositListingFragmentDirections private constructor() {
    companion object {
        /** To the details of one deposited check. */
        fun openCheckDetailsAction(checkDepositId: String): NavDirections = OpenCheckDetailsAction(checkDepositId)
    }
}
