/*
 * Keeps a button enabled exactly while the watched text is non-empty, acting only after each edit;
 * the before and during callbacks do nothing.
 */
package app.chat2

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Enables the button only while the text is not empty.
 */
class ButtonEnableWatcher(val button: Button) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // Even text made only of whitespace counts as non-empty and enables the button.
            button.setEnabled(s.length > 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                   after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                               count: Int) {
    }
}
