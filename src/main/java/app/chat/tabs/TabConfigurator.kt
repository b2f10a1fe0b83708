/*
 * Labels each TabLayout tab as TabLayoutMediator attaches it, using the string resource and icon
 * found at the same position in both lists, so each list needs an entry for every tab.
 */
package app.chat.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.account.message_center.home.MessageCenterHomeFragment

class TabConfigurator(
    val fragment: MessageCenterHomeFragment,
    val stringsArray: List<Int>,
    val iconArray: List<Int>,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(stringsArray[position])

        val icon = iconArray[position]
         tab.setIcon(icon)
    }

}
