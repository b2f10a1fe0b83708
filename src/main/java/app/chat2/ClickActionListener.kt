/*
 * Handles a view click by the integer kind it was built with: 0 dismisses an ImageViewerFragment
 * target, 1 starts an activity from a BankHomeFragment target, and any other value finishes a
 * LocationActivity target.
 */
package app.chat2

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity

/**
 * onClick casts target without a check, so its class must match kind. A mismatch throws
 * ClassCastException only when the view is clicked.
 */
class ClickActionListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ImageViewerFragment).dismiss()
            1 -> (target as BankHomeFragment).apply {

                // This opens MelvovanBankActivity with module_type set to "type_bank_kyc".
                startActivity(Intent(requireContext(), MelvovanBankActivity::class.java).putExtra("module_type","type_bank_kyc"))

            }
            else -> (target as LocationActivity).apply {
                finish()
            }
        }
    }
}
