package com.pelnora.melvovan.ui.main.chat

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.utils.Constants

/**
 * The support chat reached from the credentials screen: opens the message center on the
 * conversation kind named by CONVERSATION_KEY (Constants.SUPPORT when absent). The message center
 * opens that kind's conversation, asking the backend to create it when there is none yet, and
 * this screen closes so back returns to the caller.
 */
class ChatConversationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationKey = intent?.getStringExtra(Constants.IntentKey.CONVERSATION_KEY) ?: Constants.SUPPORT
        startActivity(Intent(this, MessageCenterActivity::class.java).putExtra("conversation_type", conversationKey))
        finish()
    }
}
