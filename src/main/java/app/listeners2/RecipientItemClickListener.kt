/*
 * Handles a tap on one recipient row: in manage mode it shows or hides group7 in place, otherwise
 * it hands the row's recipient to the adapter's listener.
 */
package app.listeners2

import android.view.View
import androidx.core.view.isVisible
import app.databinding.RecipientItemBinding
import com.pelnora.melvovan.data.model.Recipient
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.RecipientsAdapter
import android.transition.TransitionManager

class RecipientItemClickListener(val owner: RecipientsAdapter,val binding: RecipientItemBinding,val recipient: Recipient) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner.type == "type_manage_recipient") {
            TransitionManager.beginDelayedTransition(binding.itemContainer, null)
            // The visibility flip has to come after the delayed-transition call so that the change
            // is animated.
            binding.group7.isVisible = !binding.group7.isVisible
        } else {
            owner.listener.onRecipientClick(recipient)
        }
    }
}
