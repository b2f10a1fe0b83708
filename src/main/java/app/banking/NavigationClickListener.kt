/*
 * Turns a click into one of two navigation actions picked by an integer code, and casts the
 * fragment to the type that code needs. Code 0 opens the KYC step from the debit card screen
 * through navigateIfPresent, and any other code leaves the profile filter screen.
 */
package app.banking

import android.view.View
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.MultipleProfileFilterFragment
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController

class NavigationClickListener(private val `object`: BaseFragment<*>, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> (`object` as PhysicalDebitCardFragment).run {
                navigateIfPresent(this.findNavController(), OpenKyc2Action(false))
            }
            else -> (`object` as MultipleProfileFilterFragment).run {
                // Both filter fields are reset before popping, so the view model holds no applied
                // filter or selection after the user backs out.
                viewModel.filterApplied = false
                viewModel.selectedFilter = null
                this.findNavController().popBackStack()
            }
        }
    }
}
