/*
 * Dispatches a click by caseIndex: toggle balance visibility on the bank home, upload the front
 * KYC document, or open notifications aimed at shift requests from the shifts list. The target is
 * cast per case, and any index other than 0 or 1 takes the shifts branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingKycClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                // The flag is flipped on the view model before toggleBalanceVisibility is called,
                // so that call runs after the new value is stored.
                t.viewModel.isBalanceVisible = !t.viewModel.isBalanceVisible
                t.toggleBalanceVisibility()
            }
            1 -> {
                val t = target as KycGovtDocsFragment
                // The preview shows only when a front file exists, but uploadDocument is called
                // either way, with a null file if none was picked.
                t.viewModel.frontFile?.let {
                    t.showUploadedDocument("front_file", it.name)
                }
                t.viewModel.uploadDocument(
                        frontFile = t.viewModel.frontFile,
                        frontFileName = t.viewModel.frontFileName
                )
            }
            else -> {
                val t = target as ShiftsFragment
                val intent = Intent(t.requireContext(), NotificationsActivity::class.java)
                // This extra asks the activity to go to shift requests. The activity is started
                // from the fragment's context.
                intent.putExtra("navigate_to_shift_request", true)
                t.requireContext().startActivity(intent)
            }
        }
    }
}
