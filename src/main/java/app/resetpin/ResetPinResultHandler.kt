/*
 * Shows a success dialog, built with ErrorDialog, once a PIN operation completes, with a message
 * chosen from the string it is invoked with.
 */
package app.resetpin

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.forgot_pin.reset_pin.ResetPinFragment
import app.dialogs.ErrorDialog

class ResetPinResultHandler(val delegate: ResetPinFragment) : (String) -> Unit  {
       override fun invoke(it: String) {
        // The two known module type strings map to their localized success messages, and any other
        // string is shown verbatim as the details text. Pressing the close button runs
        // ResetPinDialogListener, which finishes the activity.
        ErrorDialog(
            context = delegate.requireContext(),
            title = R.string.success_exclamation,
            null,
            details =
            when (it) {
                "set_debit_card_pin" -> delegate.getString(R.string.set_debit_card_pin_successfully)
                "change_debit_card_pin" -> delegate.getString(R.string.change_debit_card_pin_successfully)
                else -> it
            },
            icon = R.drawable.ic_success,
            positiveBtn = R.string.close,
            listener = ResetPinDialogListener(delegate),
        ).show()

    }
}
