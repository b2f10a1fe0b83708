package app.conversations

import com.pelnora.melvovan.ui.main.account.message_center.home.MessageCenterHomeFragment
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

class ParentFilterLambda(private val fragment: ConversationsFragment) : (String) -> Unit {
    override fun invoke(query: String) =
        (fragment.requireParentFragment() as MessageCenterHomeFragment).applyFilter(query)
}
