/*
 * Calls validateForm on the reimbursement form after each finished text change in the field it is
 * attached to; the before and during callbacks do nothing.
 */
package app.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment

class AmountTextWatcher(private val fragment: CreateReimbursementFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.validateForm()
    }
}
