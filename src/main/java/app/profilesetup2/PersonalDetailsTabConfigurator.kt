/*
 * Supplies the tab titles for the personal details pager: positions 0, 1 and 2 get the personal,
 * address and reports strings, matching the pager adapter's three pages, and any other position
 * throws IllegalStateException via error().
 */
package app.profilesetup2

import com.melvovan.nurseapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.account.personal_details.PersonalDetailsActivity

class PersonalDetailsTabConfigurator(val activity: PersonalDetailsActivity) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> activity.getString(R.string.personal)
                1 -> activity.getString(R.string.address)
                2 -> activity.getString(R.string.reports)
                else -> error("Unknown tab position $position")
            }
        )
    }
}
