/*
 * Re-checks the credit request dialog's submit button after every edit by calling
 * updateSubmitButton. The before and during callbacks are empty, so the check always sees the
 * finished text.
 */
package dorrovo.ui

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.CreditRequestDialog

class DorroVoInputWatcher(
    private val fragment: CreditRequestDialog,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSubmitButton()
    }
}
