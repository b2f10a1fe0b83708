package app.conversations

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ConversationsBinding
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class ConversationsRefreshListener(
    private val binding: ConversationsBinding,
    private val fragment: ConversationsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.run {
            if (swipeRefresh.isRefreshing)
                swipeRefresh.isRefreshing = false
        }
        fragment.viewModel.fetchConversations()
    }
}
