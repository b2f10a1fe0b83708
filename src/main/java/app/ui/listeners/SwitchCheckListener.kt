/*
 * Reacts to a switch toggle for one of two hosts, picked by an integer code. Code 0 treats the
 * target as a ControlCenterActivity. Turning that switch on asks for a strong biometric check, and
 * the flag is stored later through BiometricResultHandler only after a successful prompt. Turning
 * it off clears the stored flag at once. Any other code treats the target as an
 * AttestationFormFragment and has it refresh its form state.
 */
package app.ui.listeners

import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import app.network.error.BiometricPromptUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import com.pelnora.melvovan.utils.showSnackBar

class SwitchCheckListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as ControlCenterActivity
                if (isChecked) {
                    // canAuthenticate returns BIOMETRIC_SUCCESS only when strong biometrics are
                    // present and enrolled. Any other status, including none enrolled, leads to
                    // the hardware snackbar.
                    if (BiometricManager.from(activity).canAuthenticate(BIOMETRIC_STRONG) ==
                        BiometricManager.BIOMETRIC_SUCCESS
                    ) {
                        BiometricPromptUtils.createBiometricPrompt(activity, BiometricResultHandler(activity))
                            .authenticate(BiometricPromptUtils.createPromptInfo(activity))
                    } else {
                        activity.showSnackBar("Hardware is not present")
                    }
                } else {
                    // Disabling needs no prompt: the flag is written as false and a confirmation
                    // message id is posted.
                    val viewModel = activity.viewModel
                    val editor = viewModel.preferences.sharedPreferences.edit()
                    editor.putBoolean("is_biometric_enabled", false)
                    editor.apply()
                    viewModel.messageId.postValue(R.string.fingerprint_disabled)
                }
            }
            else -> {
                val fragment = target as AttestationFormFragment
                fragment.updateFormState()
            }
        }
    }

}
