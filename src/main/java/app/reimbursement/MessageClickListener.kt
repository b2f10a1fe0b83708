/*
 * Kind 0 reads the reimbursement details from the details screen's view model and opens the
 * message activity with a reimbursement conversation type, the details flag and at most one
 * facility or agency id. Other kinds send a back press through the bank activity's dispatcher.
 */
package app.reimbursement

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity

/**
 * Click listener that opens the message center for a reimbursement or navigates back.
 */
class MessageClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = this.target as ReimbursementDetailsFragment
                // The value is read once, at click time; if the details have not loaded yet, the
                // click does nothing.
                val data = self.getViewModel().reimbursementDetails.value
                data?.let {
                    val intent = Intent(self.requireContext(), MessageCenterActivity::class.java)
                        .putExtra("conversation_type", "REIMBURSEMENT")
                        .putExtra("extra_details", it.showReimbursementDetails)
                    // The facility id wins when both are set; for example, facility 5 and agency 9
                    // send only type_facility_id 5. With neither set, no id extra is added.
                    when {
                        it.facilityId != null -> intent.putExtra("type_facility_id", it.facilityId)
                        it.agencyId != null   -> intent.putExtra("type_agency_id", it.agencyId)
                    }
                    self.startActivity(intent)
                }
            }
            else -> {
                // Any kind other than 0 expects an MelvovanBankActivity.
                val self = this.target as MelvovanBankActivity
                // Going through the dispatcher lets registered back callbacks run before the
                // activity's default back handling.
                self.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
