/*
 * Re-validates the deposit form after every edit to the field it watches; the before and on-change
 * callbacks stay empty, so validation runs once per edit, after the text has changed.
 */
package app.checkdeposit.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog

class DepositAmountWatcher(val dialog: RemoteCheckDepositBottomSheetDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        dialog.validateForm()
    }
}
