package app.extensions

import android.widget.EditText

/** Number of characters in the field (0 when it holds no text). */
fun EditText.getTextLength(): Int = text?.length ?: 0
