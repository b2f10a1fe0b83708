/*
 * Submits a credit request from the dialog. It disables the button to block a second tap, passes
 * the amount text and an optional reason to the fragment's listener, then clears both inputs and
 * dismisses the dialog.
 */
package dorrovo.ui

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.CreditRequestDialog
import app.databinding.CreditRequestBinding

class SubmitDorroVoClickListener(
    private val binding: CreditRequestBinding,
    private val fragment: CreditRequestDialog,
) : View.OnClickListener {
    override fun onClick(it: View) {
        binding.submitButton.isEnabled = false
        // A blank reason, such as one of spaces only, is sent as null rather than as text.
        val reason =
            if (!binding.optionalInput.text.isNullOrBlank()) binding.optionalInput.text.toString() else null
        fragment.listener.onSubmit(binding.amountInput.text.toString(), reason)
        fragment.binding?.apply {
            amountInput.text?.clear()
            optionalInput.text?.clear()
        }
        fragment.dialog?.dismiss()
    }
}
