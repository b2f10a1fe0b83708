package app.banking.handlers

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.core.view.isVisible
import app.databinding.FingerprintLayoutBinding
import com.pelnora.melvovan.ui.main.banking.BankingFragment
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import app.shifts.ui.ShiftSearchViewModel
import app.databinding.ShiftsBinding
import app.databinding.ToolbarShiftsBinding
import com.pelnora.otptextview.OtpTextView

/** The banking gate's view model, as its handlers read it. */
fun BankingFragment.getViewModel(): AccountViewModel = viewModel

/** The shifts screen's view model, as the calendar toggle reads it. */
fun ShiftsFragment.getViewModel(): ShiftSearchViewModel = viewModel

/** The shifts toolbar (the include holding the calendar toggle), as the calendar toggle reads it. */
val ShiftsBinding.toolbarLayout: ToolbarShiftsBinding get() = include

/** The gate's biometric prompt: shown at once when fingerprint login is enabled for this user. */
val FingerprintLayoutBinding.biometricPrompt: GateBiometricPrompt get() = GateBiometricPrompt(this)

class GateBiometricPrompt(private val binding: FingerprintLayoutBinding) {
    /** Runs the fingerprint button's action (system prompt, or a notice without hardware). */
    fun authenticate() {
        if (binding.authenticateWithFingerprint.isVisible) binding.authenticateWithFingerprint.performClick()
    }
}

/** Shows the typed PIN digits (the eye toggle). */
fun OtpTextView.unmask() = pinField()?.let { it.transformationMethod = null }

/** Hides the typed PIN digits behind dots. */
fun OtpTextView.mask() = pinField()?.let { it.transformationMethod = PasswordTransformationMethod.getInstance() }

private fun OtpTextView.pinField(): EditText? = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()
