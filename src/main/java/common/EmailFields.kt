package common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.network.error.isInvalidEmail
import com.google.android.material.textfield.TextInputLayout
import com.melvovan.nurseapp.R

/** The TextInputLayout that holds [field], if any. */
private fun layoutOf(field: EditText): TextInputLayout? =
    generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()

/** An email field's watcher: typing clears the field's error, then [onChanged] re-checks the form. */
class EmailTextWatcher(private val field: EditText, private val onChanged: () -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        layoutOf(field)?.error = null
        onChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}

/**
 * Leaving an email field shows its error: a malformed address always, an empty one only when the
 * field is [required].
 */
class EmailFocusListener(private val required: Boolean, private val field: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val text = field.text?.toString().orEmpty()
        layoutOf(field)?.error = when {
            text.isEmpty() -> if (required) field.context.getString(R.string.email_mandatory) else null
            text.isInvalidEmail() -> field.context.getString(R.string.email_field_validation)
            else -> null
        }
    }
}
