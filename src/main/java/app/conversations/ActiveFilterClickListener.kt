package app.conversations

import android.view.View
import app.databinding.ConversationsBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class ActiveFilterClickListener constructor(
    private val binding: ConversationsBinding,
    private val fragment: ConversationsFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.run {
            viewModel.isActive = true
            viewModel.filterConversations()
            binding?.titleTv?.setText(R.string.active_conversations)
            popWindow.dismiss()
        }
    }
}
