/*
 * Handles a click in one of two ways chosen by kind: kind 0 treats the target as a reimbursement
 * details screen and navigates up, and any other kind treats it as an enrolment options screen and
 * starts a background fetch on that screen's view model. The target's type must match the kind, or
 * the cast throws.
 */
package app.reimbursement

import android.view.View
import androidx.lifecycle.viewModelScope
import app.benefits.eligible.fetchEnrolmentOption
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BenefitsClickListener(private val target: BaseFragment<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as ReimbursementDetailsFragment
                target.findNavController().navigateUp()
            }
            else -> {
                target as EnrollmentOptionsFragment
                // No fetch starts when the screen has no enrolment option or the option's id is
                // null.
                val benefitId = target.enrolmentOption?.id
                if (benefitId != null) {
                    val vm = target.getViewModel()
                    // The fetch runs on the IO dispatcher in the view model's scope, so it is tied
                    // to the view model rather than to the fragment's view.
                    vm.viewModelScope.launch(
                        Dispatchers.IO
                    ) { vm.fetchEnrolmentOption(benefitId, target.getArgs().planId, target.getArgs().benefitId) }
                }
            }
        }
    }
}
