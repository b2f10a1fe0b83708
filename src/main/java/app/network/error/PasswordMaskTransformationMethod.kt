package app.network.error

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Masks every character of the text with an asterisk instead of the platform's dot.
 */
class PasswordMaskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        "*".repeat(source.length)
}
