package dorrovo.ui

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.CreditRequestDialog

/**
 * Same behaviour as DorroVoInputWatcher: the submit button is re-evaluated after each edit. The
 * other callbacks do nothing.
 */
class DorroVoFieldWatcher(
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
