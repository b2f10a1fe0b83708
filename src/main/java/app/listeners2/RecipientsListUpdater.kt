/*
 * Applies each pair of flag and recipients to the recipient screen's views and adapter.
 */
package app.listeners2

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import app.databinding.ManageRecipientsBinding
import com.pelnora.melvovan.data.model.Recipient

class RecipientsListUpdater(val binding: ManageRecipientsBinding, val fragment: ManageRecipientsFragment) : (Pair<Boolean, List<Recipient>>) -> Unit {
    override fun invoke(input: Pair<Boolean, List<Recipient>>) {
        with(binding) {
            // Visibility is only reset while the list is not VISIBLE. For example, a GONE list
            // that receives an empty list stays GONE, while a VISIBLE list that receives an empty
            // list stays VISIBLE beside the empty-state group.
            if (recipientsRv.visibility != View.VISIBLE) {
                recipientsRv.visibility = if (input.second.isNotEmpty()) View.VISIBLE else View.GONE
            }
            noHistoryGrp.visibility = if (input.second.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter.updateRecipients(input.second, input.first)
        }
    }
}
