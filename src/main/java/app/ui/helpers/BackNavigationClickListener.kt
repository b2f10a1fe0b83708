/*
 * Routes a back click by action code. Code 0 pops the reimbursement screen, and code 1 pops back
 * to the benefits home destination. Any other code triggers the filter activity's back press.
 */
package app.ui.helpers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionCongratulationFragment
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

// The action selects which screen's click this listener handles.
class BackNavigationClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as CreateReimbursementFragment).findNavController().popBackStack()
            // Passing false keeps benefitsHomeFragment itself on the stack; only the screens above
            // it are removed.
            1 -> (target as EnrollmentOptionCongratulationFragment).findNavController().popBackStack(R.id.benefitsHomeFragment, false)
            else -> (target as FilterActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
