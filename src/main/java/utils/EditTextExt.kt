package utils

import android.widget.EditText

/** Length of the text without leading and trailing whitespace; 0 for blank input. */
fun EditText.trimmedLength(): Int = text?.toString()?.trim()?.length ?: 0
