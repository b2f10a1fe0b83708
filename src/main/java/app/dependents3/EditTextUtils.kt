package app.dependents3

import android.widget.EditText

/**
 * Length checks on a field's current text, used by the form validators.
 */
object EditTextUtils {
    /** Number of characters typed (0 when empty). */
    @JvmStatic
    fun textLength(editText: EditText): Int = editText.text?.length ?: 0

    /** Same as textLength; the password validators read it under this name. */
    @JvmStatic
    fun getLength(editText: EditText): Int = textLength(editText)

    /** Number of digits in the text, ignoring spaces, dashes and brackets. */
    @JvmStatic
    fun digitCount(editText: EditText): Int = editText.text?.count { it.isDigit() } ?: 0
}
