/*
 * Routes a back-style tap from one of three fragments, picked by type, to that fragment's
 * navigation. Type 0 hands the press to the activity's back dispatcher. Type 1 opens the
 * change-enrollment screen with the current opted benefit details. Any other type navigates
 * through the openSignInSignUpWithPhoneFragment action.
 */
package app.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import app.banking.benefits.ActionToChangeEnrollmentOptionFragment
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment

class BackNavigationClickListener(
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
                // Going through onBackPressedDispatcher lets any back callbacks registered on it
                // run before the default back behavior.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> { // BenefitsDetailsOpted Fragment
                val fragment = host as OptedBenefitDetailsFragment
                // Nothing happens while optedBenefitDetails has no value.
                fragment.getViewModel().optedBenefitDetails.value?.let {
                    fragment.findNavController().navigateIfPresent(
                        ActionToChangeEnrollmentOptionFragment(
                            it
                        )
                    )
                }
            }
            else -> { // Set Password Fragment
                val fragment = host as EnterPasswordFragment
                NavigationHelper.navigateToAction(
                    R.id.openSignInSignUpWithPhoneFragment,
                    fragment.findNavController()
                )
            }
        }

    }
}
