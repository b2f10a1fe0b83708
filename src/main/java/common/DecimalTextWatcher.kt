/*
 * Cuts typed text to a fixed number of decimal places by rewriting the field whenever too many
 * digits follow the point.
 */
package common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Keeps [editText] to at most [decimals] digits after the decimal point (cuts the extra ones). */
class DecimalTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val dot = text.indexOf('.')
        // With decimals 2, "3.456" has its dot at 1 and three digits after it, so it is cut to
        // "3.45".
        if (dot >= 0 && text.length - dot - 1 > decimals) {
            // Detaching first stops setText from re-entering this watcher.
            editText.removeTextChangedListener(this)
            val cut = text.substring(0, dot + 1 + decimals)
            editText.setText(cut)
            editText.setSelection(cut.length)
            editText.addTextChangedListener(this)
        }
    }
}
