package app.dependents3

import android.widget.EditText

/** Number of characters typed in this field (0 when empty). */
fun EditText.textLength(): Int = EditTextUtils.textLength(this)
