package app.conversations

import android.util.Log
import android.view.View
import app.databinding.ConversationItemBinding
import com.twilio.conversations.CallbackListener

class UnreadCountLogCallback(private val binding: ConversationItemBinding) :
    CallbackListener<Long> {
    override fun onSuccess(unReadMessage: Long?) {
        binding.run {
            Log.e("checkLastMessage", "unReadMessage: $unReadMessage")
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
