package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab of a pager from the string resources, in order. */
class ChangeEnrollmentDirection(
    private val fragment: Fragment,
    private val tabs: List<Int>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(tabs[position])
    }
}
