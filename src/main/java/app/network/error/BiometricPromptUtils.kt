package app.network.error

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melvovan.nurseapp.R

/**
 * Builds the system biometric prompt used by the banking gate, the control center and fingerprint
 * enrolment. The callback gets "biometric_success" on success, otherwise the system's error text.
 */
object BiometricPromptUtils {

    fun createBiometricPrompt(activity: FragmentActivity, onResult: (String) -> Unit): BiometricPrompt =
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onResult("biometric_success")

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onResult(errString.toString())
        })

    /** Strong biometrics only, with a cancel button. */
    fun buildPromptInfo(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.prompt_info_title))
            .setSubtitle(context.getString(R.string.finger_print_authentication))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

    fun createPromptInfo(context: Context): BiometricPrompt.PromptInfo = buildPromptInfo(context)
}
