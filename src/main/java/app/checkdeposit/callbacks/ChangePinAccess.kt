package app.checkdeposit.callbacks

import android.widget.ImageView
import app.databinding.ChangePinBinding
import app.view.hideOtp as hideDigits
import app.view.showOtp as showDigits
import com.pelnora.otptextview.OtpTextView

// The change-PIN screen's current-PIN field and its eye icon, under the names the eye toggle uses.

internal val ChangePinBinding.pinView: OtpTextView get() = otpViewExisting
internal val ChangePinBinding.eyeIcon: ImageView get() = eyeIconExisting

internal fun OtpTextView.hideOtp() = hideDigits()
internal fun OtpTextView.showOtp() = showDigits()
