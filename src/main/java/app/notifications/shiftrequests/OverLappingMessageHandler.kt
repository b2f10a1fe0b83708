/*
 * Shows a Message as a success dialog on the overlapping shift request screen, with its text and a
 * close button; either dialog action pops the back stack through OverLappingDialogCallback.
 */
package app.notifications.shiftrequests

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Message
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import app.dialogs.ErrorDialog

internal class OverLappingMessageHandler(
    private val fragment: OverLappingShiftRequestFragment
) : Function1<Message, Unit> {
    override fun invoke(message: Message) {
        // requireContext throws if the fragment is no longer attached when the message arrives.
        ErrorDialog(
            context = fragment.requireContext(),
            titleRes = R.string.success_exclamation,
            subtitleRes = null,
            primaryButtonRes = R.string.close,
            iconRes = R.drawable.ic_success,
            dialogCallback = OverLappingDialogCallback(fragment = fragment),
            msg = message.message
        )
            .show()
    }
}
