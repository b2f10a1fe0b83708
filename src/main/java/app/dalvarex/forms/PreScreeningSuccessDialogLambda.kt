/*
 * Shows a success dialog on the pre-screening fragment, using the received value as the message
 * argument. Confirming it navigates back through PreScreeningDialogListener.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningSuccessDialogLambda(private val fragment: PreScreeningFormFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any Number is truncated to Int, for example 2.9 to 2; null or a non-number throws.
        val message = (value as Number).toInt()
            ErrorDialog(
                fragment.requireContext(),
                R.string.success_exclamation,
                message,
                R.string.close,
                icon = R.drawable.ic_success,
                listener = PreScreeningDialogListener(fragment)
            ).show()
    }
}
