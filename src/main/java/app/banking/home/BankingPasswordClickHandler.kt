/*
 * Picks one of three clicks by caseIndex: open payments from the bank home, remove the front KYC
 * document, or leave the password setup screen. Indices other than 0 and 1 all take the last
 * branch, and each case casts the target to its own fragment.
 */
package app.banking.home

import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingPasswordClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                t.openPayments()
            }
            1 -> {
                val t = target as KycGovtDocsFragment
                t.viewModel.removeDocument("front_file")
            }
            else -> {
                val t = target as SetUpPasswordFragment
                // Finishing the host activity closes the whole screen stack it holds, not just
                // this fragment.
                t.requireActivity().finish()
            }
        }
    }
}
