package app.conversations

import android.content.Intent
import android.view.View
import app.auth.phone.EmailLoginFragment
import app.databinding.CheckBoxTitleBinding
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class MultiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ConversationsFragment).run {
                viewModel.fetchConversations()
            }
            1 -> (target as EmailLoginFragment).run {
                startActivity(
                    Intent(context, WebViewActivity::class.java).putExtra(
                        "url",
                        "https://synapsefi.com/tos"
                    )
                )
            }
            else -> (target as CheckBoxTitleBinding).run {
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }
}
