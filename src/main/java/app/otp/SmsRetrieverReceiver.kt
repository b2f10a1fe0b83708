/*
 * Listens for SMS Retriever broadcasts and acts only when the retrieval status is success. It then
 * takes the six-digit code out of the message and types it into the fragment's OTP view. It
 * reaches the view through the fragment's nullable binding, so nothing is typed when that binding
 * is null.
 */
package app.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import java.util.regex.Pattern

class SmsRetrieverReceiver(
    private val fragment: ValidateOtpFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" != intent?.action) return

        val extras = intent.extras ?: return
        // From Android 13 (TIRAMISU) the typed getParcelable overload is used, and older releases
        // need the deprecated untyped one.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Status>("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
        }

        // A missing status, a timeout or any other code does nothing.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {

                val msg = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

                // The OTP is the first run of six digits in the message
                val otpCode = msg?.let {
                    // The pattern has no boundaries, so 1234567 yields 123456, and a message with
                    // fewer than six digits in a row yields an empty string, which is then
                    // skipped.
                    Pattern.compile("(\\d{6})")
                        .matcher(it)
                        .let { matcher ->
                            if (matcher.find()) matcher.group(0) else ""
                        }
                } ?: ""

                if (!otpCode.isNullOrBlank()) {
                    fragment.binding?.otpView?.setOTP(otpCode)
                }
            }
        }
    }
}
