/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a ConversationsFragment and position 1
 * builds a CallLogsFragment, each created new whenever FragmentStateAdapter asks for that page.
 */
package app.chat.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calllogs.CallLogsFragment
import com.pelnora.melvovan.ui.main.account.message_center.home.conversations.ConversationsFragment

// Adapter class for ViewPager2
class ConversationsPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This count must match the branches in createFragment, because any higher position falls to
     * the else branch and throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {


        0 -> ConversationsFragment()

        1 -> CallLogsFragment()
        else -> throw IllegalStateException("Invalid index $position")
    }
}
