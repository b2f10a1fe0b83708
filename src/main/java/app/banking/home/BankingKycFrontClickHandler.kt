/*
 * Handles two clicks by caseIndex: index 0 opens payments from the bank home, and any other index
 * removes the front document on the KYC document screen. The target is cast to the fragment each
 * case expects, so a mismatched pair throws ClassCastException.
 */
package app.banking.home

import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingKycFrontClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                t.openPayments()
            }
            else -> {
                val t = target as KycGovtDocsFragment
                t.viewModel.removeDocument("front_file")
            }
        }
    }
}
