/*
 * When the fingerprint-confirmed dialog is confirmed, it saves the biometric flag as true and
 * posts a confirmation message id. Dismissing does nothing.
 */
package app.ui.listeners

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity

class EnableBiometricCallback(private val activity: ControlCenterActivity) :
    ErrorDialog.DialogListener {

    override fun onConfirm() {
        val viewModel = activity.viewModel
        val editor = viewModel.preferences.sharedPreferences.edit()
        editor.putBoolean("is_biometric_enabled", true)
        // apply() writes to disk asynchronously, but the new value is readable from the
        // preferences at once.
        editor.apply()
        viewModel.messageId.postValue(R.string.fingerprint_enabled)
    }

    override fun onDismiss() = Unit
}
