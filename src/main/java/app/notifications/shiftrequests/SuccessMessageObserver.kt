package app.notifications.shiftrequests

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Message
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog

class SuccessMessageObserver(val fragment: ShiftRequestsFragment): (Message) -> Unit {
    override fun invoke(message: Message) {
        // Shows the message's text in a success dialog whose buttons refetch. refresh() below runs
        // at once and does not wait for the dialog.
        ErrorDialog(
            fragment.requireContext(),
            R.string.success_exclamation,
            null,
            R.string.close,
            null,
            R.drawable.ic_success,
            DialogActionListener(fragment),
            false,
            null,
            message.message,
            400
        ).show()
        fragment.refresh()
    }
}
