/*
 * Routes a tapped conversation row to the enclosing message-center home fragment, which opens that
 * chat by its sid.
 */
package com.pelnora.melvovan.ui.main.account.message_center.home.conversations

import androidx.fragment.app.Fragment
import com.pelnora.melvovan.ui.main.account.message_center.home.MessageCenterHomeFragment

/** Opens the tapped conversation of the list in the chat screen. */
class ProfilesAdapter(private val fragment: ConversationsFragment) : ConversationsAdapter.OnConversationClickListener {
    override fun onItemClick(sid: String, displayName: String?, status: String?) {
        // With no parent, or a parent of another type, the tap does nothing.
        val parent: Fragment? = fragment.parentFragment
        (parent as? MessageCenterHomeFragment)?.openChatDetails(sid)
    }
}
