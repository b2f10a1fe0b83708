/*
 * Reports a checkable view's change to the adapter's listener under the item's key as the string
 * "true" or "false", so checked state travels through the same onFieldChanged path as text fields.
 */
package app.dispute

import android.widget.CompoundButton
import com.pelnora.melvovan.data.model.DisputeMeta
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.DismissCallbackLambda

class DisputeCheckedListener(
    val adapter: DismissCallbackLambda,
    val item: DisputeMeta
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            adapter.listener.onFieldChanged(item.key, "true")
        } else {
            adapter.listener.onFieldChanged(item.key, "false")
        }
    }
}
