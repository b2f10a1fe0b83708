/*
 * Turns the adapter's typing flag on or off and keeps the list in step by appending or dropping a
 * trailing empty message. It then scrolls the list to its last item.
 */
package app.chat2

import app.databinding.ChatDetailsBinding
import com.pelnora.melvovan.data.model.DummyTwilioMessage
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

/**
 * Adds or removes the typing placeholder at the end of the chat list.
 */
class DummyMessageToggleHandler(
    val binding: ChatDetailsBinding,
    val fragment: ChatDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        val adapter = fragment.adapter
        // The list changes only when the value really changes, so repeated calls with the same
        // value never add a second placeholder or drop a real message.
        if (adapter.showTyping != show) {
            adapter.showTyping = show
            val listDiffer = adapter.messages.toMutableList()
            if (adapter.showTyping) {
                listDiffer.add(DummyTwilioMessage())
            } else {
                listDiffer.removeAt(listDiffer.lastIndex)
            }
            adapter.messages = listDiffer
            adapter.notifyDataSetChanged()
            adapter.scrollListener.scrollTo(adapter.messages.size - 1)
        }
        binding.messagesRv.smoothScrollToPosition(fragment.adapter.messages.size - 1)
    }
}
