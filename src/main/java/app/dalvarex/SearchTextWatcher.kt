/*
 * Keeps the adapter's search text in step with an input field and revalidates the documents after
 * every edit.
 */
package app.dalvarex

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val adapter: DocumentAdapter) : TextWatcher {

    /**
     * Only the finished text is used, so the before and during callbacks stay empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.inputText = s.toString()
        adapter.validateDocuments(null)
    }
}
