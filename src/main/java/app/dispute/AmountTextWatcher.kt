/*
 * Forwards edits of a text field to the host's listener under this item's key. It sends the
 * current text while the field is non-empty and sends null once the field is cleared, and only
 * afterTextChanged acts.
 */
package app.dispute

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.data.model.DisputeMeta
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DismissCallbackLambda
import app.databinding.TextInputItemBinding

class AmountTextWatcher(
    val binding: TextInputItemBinding,
    val host: DismissCallbackLambda,
    val item: DisputeMeta
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is read from binding.firstName, not from the Editable passed in.
        if (!binding.firstName.text.isNullOrEmpty()) {
            host.listener.onFieldChanged(item.key, binding.firstName.text.toString())
        } else {
            host.listener.onFieldChanged(item.key, null)
        }
    }
}
