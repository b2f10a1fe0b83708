/*
 * Maps a click to one of three actions by caseIndex: open notifications from the bank home, close
 * the opt-out dialog, or upload the back KYC document. The target is cast per case, and every
 * index other than 0 and 1 takes the upload branch.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingNotificationsClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), NotificationsActivity::class.java)
                t.startActivity(intent)
            }
            1 -> {
                val t = target as OptOutDialogFragment
                t.dismiss()
            }
            else -> {
                val t = target as KycGovtDocsFragment
                // The preview shows only when a back file exists. uploadDocument runs regardless
                // and receives only the back file and its name, which may be null.
                t.viewModel.backFile?.let {
                    t.showUploadedDocument("back_file", it.name)
                }
                t.viewModel.uploadDocument(
                        backFile = t.viewModel.backFile,
                        backFileName = t.viewModel.backFileName
                )
            }
        }
    }
}
