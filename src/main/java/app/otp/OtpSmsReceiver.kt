/*
 * Reads the SMS Retriever broadcast, takes the first six-digit run from the message and puts it
 * into the OTP field of the fragment it was built with. Nothing happens unless the action matches,
 * the status is SUCCESS, a six-digit run exists and the fragment still has a binding; other status
 * codes fall through without action.
 */
package app.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import java.util.regex.Pattern

class OtpSmsReceiver(private val fragment: OtpFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras

            // Android 13 and up use the typed getParcelable overload; older versions use the
            // untyped one.
            val status: Status? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extras?.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java) else
                    extras?.getParcelable(SmsRetriever.EXTRA_STATUS)

            status?.statusCode?.let {
                when (it) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)

                        // Extract only the OTP (6 digits)
                        var otp: String? = ""
                        if (message != null) {
                            // There are no word boundaries, so in "code 1234567" the match is
                            // "123456".
                            val pattern = Pattern.compile("(\\d{6})")
                            val matcher = pattern.matcher(message)
                            if (matcher.find()) {
                                otp = matcher.group(0)
                            }
                        }
                        if (!otp.isNullOrBlank()) {
                            // A null binding, as when the fragment's view is gone, drops the code
                            // without any message.
                            fragment.binding?.let { binding ->
                                binding.otpView.setOTP(otp)
                            }
                        }
                    }
                }
            }
        }
    }
}
