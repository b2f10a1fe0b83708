/*
 * Passes the search field's text to the adapter's setSearchQuery after each edit; the other two
 * TextWatcher callbacks stay empty.
 */
package app.chat2

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class SearchTextWatcher(private val fragment: ChatDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        //Not in use
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        //Not in use
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes the text "null" through toString().
        fragment.adapter.setSearchQuery(editable.toString())
    }
}
