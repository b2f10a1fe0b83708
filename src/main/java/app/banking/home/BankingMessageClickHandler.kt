/*
 * Handles two clicks by caseIndex: index 0 opens the message center from the bank home, and any
 * other index removes the back document on the KYC document screen. The target is cast to the
 * fragment that case needs.
 */
package app.banking.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

/** Click listener shared by several screens; [caseIndex] picks the action run on [target]. */
class BankingMessageClickHandler(
        val target: Fragment,
        val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val t = target as BankHomeFragment
                val intent = Intent(t.requireContext(), MessageCenterActivity::class.java)
                // These two extras open a conversation of type BANKING tied to the admin id taken
                // from the fragment's navigation args.
                intent.putExtra(
                        "conversation_type",
                        "BANKING"
                )
                intent.putExtra(
                        "type_admin_id",
                        t.args.adminId
                )
                t.startActivity(intent)
            }
            else -> {
                val t = target as KycGovtDocsFragment
                t.viewModel.removeDocument("back_file")
            }
        }
    }
}
