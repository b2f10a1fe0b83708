/*
 * Routes a click by kind across four targets. Kind 0 opens a receipt's file URL in whatever app
 * handles a view intent, and kind 1 pops the enrolment options screen back to the benefits home
 * destination. Kind 2 starts the bank activity in onboarding mode from the no-bank screen, and any
 * other kind sends a registration success screen home and finishes its activity. ReceiptAdapter
 * builds kind 0 with a receipt as the target.
 */
package app.reimbursement

import android.content.Intent
import android.net.Uri
import android.view.View
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Receipt
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment
import com.pelnora.melvovan.ui.main.banking.no_bank.NoBankFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import com.pelnora.melvovan.ui.onboarding.register.RegistrationSuccessFragment
import androidx.navigation.ActionOnlyNavDirections

class NavClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as Receipt
                // Kind 0 takes its context from the clicked view, since the receipt target has
                // none to start an activity from.
                v!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.fileUrl)))
            }
            1 -> {
                target as EnrollmentOptionsFragment
                target.findNavController()
                    .popBackStack(R.id.benefitsHomeFragment, false)
            }
            2 -> {
                target as NoBankFragment
                target.startActivity(
                    Intent(
                        target.requireContext(),
                        MelvovanBankActivity::class.java
                    ).putExtra("module_type", "type_onboarding")
                )
            }
            else -> {
                target as RegistrationSuccessFragment
                val nav = target.findNavController()
                navigateIfPresent(nav, ActionOnlyNavDirections(R.id.action_navigate_home))
                // Finishing comes after the navigation call, and the ?. skips it when the fragment
                // has no activity.
                target.activity?.finish()
            }
        }
    }
}
