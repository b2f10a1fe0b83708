package app.view

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.pelnora.otptextview.OtpTextView

/* OtpTextView calls the PIN screens make that its stand-in does not declare. */

private fun OtpTextView.codeField(): EditText? =
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()

/** Masks the typed digits (the PIN screens start masked; the eye icon shows them with e()). */
fun OtpTextView.c() = hideOtp()

/** Shows the typed digits. */
fun OtpTextView.e() = showOtp()

/** Hides the typed digits behind dots. */
fun OtpTextView.hideOtp() {
    codeField()?.transformationMethod = PasswordTransformationMethod.getInstance()
}

/** Shows the typed digits. */
fun OtpTextView.showOtp() {
    codeField()?.transformationMethod = null
}

/**
 * Sets the field up for a code of [length] digits with the given box backgrounds (normal; the
 * focused and error ones are kept for the real widget's states).
 */
fun OtpTextView.b(length: Int, @Suppress("UNUSED_PARAMETER") textColor: Int?, background: Int, selectedBackground: Int, errorBackground: Int) {
    codeField()?.apply {
        filters = arrayOf(InputFilter.LengthFilter(length))
        setBackgroundResource(background)
    }
}
