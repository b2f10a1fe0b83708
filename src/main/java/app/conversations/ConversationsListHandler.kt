/*
 * Applies a newly received list of conversations to the conversations screen, then consumes any
 * pending notification stored on the host MessageCenterActivity. An empty list shows the
 * empty-state group and hides the RecyclerView. A non-empty list is sorted with
 * ConversationActivityComparator and placed in the fragment's adapter. If notificationType was
 * set, either the parent MessageCenterHomeFragment opens the notified conversation, or the
 * fragment's view model creates one on an IO coroutine from the title, extra and intent stored on
 * the Activity.
 */
package app.conversations

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.ConversationsBinding
import com.twilio.conversations.Conversation
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.message_center.home.MessageCenterHomeFragment
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationsListHandler(
    private val binding: ConversationsBinding,
    private val fragment: ConversationsFragment,
) : (List<Conversation>) -> Unit {

    override fun invoke(it: List<Conversation>) {
        binding.apply {
            // The two visibilities are always opposite, so exactly one of the empty group and the
            // list is visible.
            noConversationGrp.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            conversationsRv.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // An empty list leaves the adapter's previous items in place; only the visibility change
        // above hides them.
        when (it.isNotEmpty()) {
            true -> {
                fragment.adapter.apply {
                    // sortedWith returns a new sorted list and leaves the input unchanged;
                    // notifyDataSetChanged then rebinds every row.
                    items = it.sortedWith(ConversationActivityComparator())
                    notifyDataSetChanged()
                }
            }
            else -> Unit
        }
        (fragment.requireActivity() as MessageCenterActivity).notificationType?.let { tab ->
            val notificationId = (fragment.requireActivity() as MessageCenterActivity).notificationId
            (fragment.requireActivity() as MessageCenterActivity).notificationId = null
            (fragment.requireActivity() as MessageCenterActivity).notificationType = null
            // notificationId and notificationType were cleared just above, so a notification is
            // handled at most once. The casts require a
            // MessageCenterActivity host and a MessageCenterHomeFragment parent.
            if (tab == "type_notification" && notificationId != null) {
                (fragment.requireParentFragment() as MessageCenterHomeFragment).openConversation(
                    notificationId
                )
            } else {
                // These values are read from the Activity on the calling thread before the launch,
                // so the IO coroutine does not touch the Activity.
                val viewModel = fragment.viewModel
                val title = (fragment.requireActivity() as MessageCenterActivity).conversationTitle
                val extra = (fragment.requireActivity() as MessageCenterActivity).conversationExtra
                val intent = (fragment.requireActivity() as MessageCenterActivity).conversationIntent
                // viewModelScope keeps the creation running after the fragment's view goes and
                // cancels it when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.createConversation(
                        tabName = tab,
                        title = title,
                        extra = extra,
                        intent = intent
                    )
                }
            }
        }
    }
}
