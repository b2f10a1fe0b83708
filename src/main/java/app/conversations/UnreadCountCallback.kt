package app.conversations

import android.view.View
import app.databinding.ConversationItemBinding
import com.twilio.conversations.CallbackListener

class UnreadCountCallback(private val binding: ConversationItemBinding) :
    CallbackListener<Long> {
    override fun onSuccess(unReadMessage: Long?) {
        binding.run {
            countTv.apply {
                visibility = if (unReadMessage != null && unReadMessage > 0) {
                    text = unReadMessage.toString()
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
