/*
 * Sends forward taps from four fragments, picked by type, to their next step. Type 0 opens the
 * createNewReimbursement action. Type 1 opens the opted plan details for the current benefit, and
 * type 2 starts the Kyc2Fragment location launcher. Any other type pops EnterPasswordFragment off
 * the back stack.
 */
package app.handlers

import android.view.View
import app.banking.benefits.ActionToOptedPlanDetailsFragment
import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_2.Kyc2Fragment
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment

class NavigationClickListener(
    private val host: BaseFragment<*>,
    private val type: Int
) : View.OnClickListener {

    /**
     * host must be the fragment class that matches type, otherwise the cast throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Reimbursement Fragment
                val fragment = host as ReimbursementListFragment
                NavigationHelper.navigateToAction(
                    R.id.createNewReimbursement,
                    fragment.findNavController()
                )
            }
            1 -> { // BenefitsDetailsOpted Fragment
                val fragment = host as OptedBenefitDetailsFragment
                val navController = fragment.findNavController()
                // benefitId and planOptedId are null when optedBenefitDetails has no value, and
                // historyBenefitDetails is passed as it is. This navigation therefore runs even
                // when no details are loaded.
                val benefitId = fragment.getViewModel().optedBenefitDetails.value?.benefitId
                val planOptedId = fragment.getViewModel().optedBenefitDetails.value?.planOptedId
                val historyDetails = fragment.getViewModel().historyBenefitDetails.value
                navController.navigateIfPresent(
                    ActionToOptedPlanDetailsFragment(benefitId, planOptedId, historyDetails)
                )
                fragment.getViewModel().optedBenefitDetails.value?.let {
                    fragment.findNavController().navigateIfPresent(
                        ActionToOptedPlanDetailsFragment(it.benefitId, it.planOptedId, null)
                    )
                }
            }
            2 -> { // Kyc Fragment
                val fragment = host as Kyc2Fragment
                // The launcher is started with Unit, so no input is passed to it.
                fragment.locationLauncher.launch(Unit)
            }
            else -> {
                val fragment = host as EnterPasswordFragment
                // popBackStack returns to the previous destination instead of navigating to a
                // fixed one.
                fragment.findNavController().popBackStack()
            }
        }

    }
}
