/*
 * Turns a received Message into a success dialog on the shift request fragment, showing its
 * message text with a success icon and a close button.
 */
package app.shiftrequest.actions

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Message
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import kotlin.jvm.internal.Lambda
import app.dialogs.ErrorDialog

class MessageSuccessLambda(val fragment: ShiftRequestAgencyFragment) : Lambda<Unit>(1),
    Function1<Message, Unit> {
    override fun invoke(msg: Message) {
        // The listener refetches shift requests from the first page whichever button closes the
        // dialog.
        val dlg = ErrorDialog(
            fragment.requireContext(),
            R.string.success_exclamation,
            null,
            R.string.close,
            icon = R.drawable.ic_success,
            listener = SuccessDialogListener(fragment),
            messageText = msg.message
        )
        dlg.show()
    }
}
