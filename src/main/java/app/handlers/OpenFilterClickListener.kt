/*
 * Click handler that opens the filter dialog destination through the reimbursement list fragment's
 * navigation controller.
 */
package app.handlers

import android.view.View
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import androidx.navigation.fragment.findNavController

class OpenFilterClickListener(private val fragment: ReimbursementListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment.
        NavigationHelper.navigateToAction(R.id.openFilterDialog, fragment.findNavController())
    }
}
