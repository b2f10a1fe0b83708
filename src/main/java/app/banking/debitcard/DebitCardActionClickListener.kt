/*
 * Click handlers for the debit card's lock button and for two back buttons. The lock button either
 * opens a confirm dialog, whose listener does the suspend, or changes the status at once.
 */
package app.banking.debitcard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment
import com.pelnora.melvovan.ui.onboarding.master_pin.ContactAdminFragment
import app.dialogs.ErrorDialog

class DebitCardActionClickListener(
    private val fragment: MelvovanBankDebitCardFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // With no card loaded the click does nothing. The status check is exact, so only
            // "active" opens the dialog; any other value, such as "suspended", sends
            // updateStatus("ACTIVE") without asking.
            val card = viewModel.cardLive.value ?: return
            // An active card is locked only after the user confirms; any other card is reactivated.
            if (card.status == "active") ErrorDialog(
                requireContext(), R.string.lock_your_debit_card,
                R.string.unlock_it_later, R.string.yes, R.string.cancel,
                R.drawable.ic_question, LockConfirmDialogListener(this@with)
            ).show() else viewModel.updateStatus("ACTIVE")
        }
    }

}

class NotificationsBackClickListener(
    private val fragment: AllNotificationsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Goes through the activity's back dispatcher, so any registered back callbacks run before
        // the default back handling.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}

class ContactAdminBackClickListener(
    private val fragment: ContactAdminFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Pops this fragment off the navigation back stack instead of finishing the activity.
        fragment.findNavController().popBackStack()
    }

}
