/*
 * Turns row events into actions: a tap opens the enter-amount step as a one-off, non-edit payment,
 * and delete removes the recipient by id through the shared view model.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.pelnora.melvovan.data.model.Recipient
import app.network.error.navigateIfPresent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners2.ToEnterAmountAction

class RecipientActionHandler(
    private val fragment: ManageRecipientsFragment
) : RecipientsAdapter.RecipientListener {

    override fun onRecipientClick(recipient: Recipient) {
        NavHostFragment.findNavController(fragment).navigateIfPresent(
            ToEnterAmountAction(recipient, isSubscription = false, isEdit = false)
        )
    }

    override fun onDeleteClick(recipient: Recipient) {
        with(fragment) {
            val recipientsId = recipient.id
            // Launched in viewModelScope on Dispatchers.IO, so the delete keeps running if the
            // fragment goes away and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.deleteRecipient(recipientsId)
            }
        }
    }
}
