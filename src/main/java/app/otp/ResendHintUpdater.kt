/*
 * Writes the resend hint from the text after the first colon, so "00:45" shows "Didn't get
 * code?(45 s)".
 */
package app.otp

import app.databinding.ValidateOtpBinding

class ResendHintUpdater(private val binding: ValidateOtpBinding) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.resendTimerText.text = "Didn't get code?(${it.substringAfter(":")} s)"
    }
}
