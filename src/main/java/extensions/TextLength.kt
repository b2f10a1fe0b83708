package extensions

import android.widget.EditText
import app.extensions.getTextLength as appGetTextLength

/** The length of the field's text (0 when empty), under the package the form listeners import it from. */
fun EditText.getTextLength(): Int = appGetTextLength()
