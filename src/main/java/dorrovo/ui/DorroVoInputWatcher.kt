package dorrovo.ui

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.CreditRequestDialog

/**
 * Recomputes the submit button state after every edit. The before and on-change callbacks do
 * nothing.
 */
class DorroVoInputWatcher(
    private val fragment: CreditRequestDialog,
) : TextWatcher {
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int,
    ) = Unit

    override fun onTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int,
    ) = Unit

    override fun afterTextChanged(p0: Editable?) {
        fragment.updateSubmitButton()
    }
}
