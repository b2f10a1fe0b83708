package common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Keeps an amount typed into editText to at most decimals digits after the point. */
class LimitTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val point = text.indexOf('.')
        if (point >= 0 && text.length - point - 1 > decimals) {
            // Removing the extra digits re-enters this watcher once, with text that now fits.
            s.delete(point + 1 + decimals, text.length)
        }
    }
}
