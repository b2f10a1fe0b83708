/*
 * One click listener serves three screens, and the action code picks the branch. Code 0 navigates
 * from opted benefit details with the view model's current opted and history details. Code 1 posts
 * a shift reload event and fetches shifts. Any other value opens the new forgot-password screen.
 * The fragment passed must match its code, because each branch casts it and a mismatched type
 * throws ClassCastException.
 */
package app.banking.benefits

import android.view.View
import app.network.error.navigateIfPresent
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment

class FragmentClickListener(
    private val fragment: BaseFragment<*>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val optedFragment = fragment as OptedBenefitDetailsFragment
                val navController = optedFragment.findNavController()
                // Both values are read when the click happens, so the navigation carries whatever
                // the view model holds at that moment.
                val benefitDetails = optedFragment.viewModel.optedBenefitDetails.value
                val historyBenefitDetails = optedFragment.viewModel.historyBenefitDetails.value
                navigateIfPresent(
                    navController,
                    DependentAddedDirection(benefitDetails, historyBenefitDetails)
                )
            }
            1 -> {
                val shiftsFragment = fragment as ShiftsFragment
                shiftsFragment.viewModel.loadShiftsEvent.postValue(Unit)
                shiftsFragment.viewModel.getShifts()
            }
            else -> {
                val enterPasswordFragment = fragment as EnterPasswordFragment
                NavigationHelper.navigateToAction(
                    R.id.navigateToNewForgetPasswordFragment,
                    enterPasswordFragment.findNavController()
                )
            }
        }
    }
}
