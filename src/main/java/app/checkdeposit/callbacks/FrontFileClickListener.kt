/*
 * When tapped, clears the front-of-check document from the deposit dialog by passing the
 * front_file key to removeDocument.
 */
package app.checkdeposit.callbacks

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog

class FrontFileClickListener(val dialog: RemoteCheckDepositBottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.removeDocument("front_file")
    }
}
