package app.dispute

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.data.model.DisputeMeta
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DisputeFieldsAdapter
import databinding.ItemDisputeTextBinding

class AmountTextWatcher(
    val binding: ItemDisputeTextBinding,
    val host: DisputeFieldsAdapter,
    val item: DisputeMeta
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads the field rather than s; an empty field reports null instead of an empty string, so
     * consumers treat it as cleared.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!binding.inputEt.text.isNullOrEmpty()) {
            host.valueListener.onValueChanged(item.key, binding.inputEt.text.toString())
        } else {
            host.valueListener.onValueChanged(item.key, null)
        }
    }
}
