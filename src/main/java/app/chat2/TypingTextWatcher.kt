/*
 * Reports typing to the current conversation after each edit of the message field; the other
 * TextWatcher callbacks stay empty.
 */
package app.chat2

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.twilio.conversations.Conversation

class TypingTextWatcher(private val fragment: ChatDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        //Not in use
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        //Not in use
    }

    override fun afterTextChanged(editable: Editable?) {
        // Typing is signalled only for non-empty text, so clearing the field sends nothing; a null
        // conversation also skips the call.
        if (!editable.isNullOrEmpty()) {
            val conversation: Conversation? = fragment.viewModel.chatManager.conversation
            conversation?.typing()
        }
    }
}
