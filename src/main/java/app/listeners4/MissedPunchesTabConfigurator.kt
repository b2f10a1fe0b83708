package app.listeners4

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesFragment

/** Names each status tab of the missed-punch requests after its entry in punchTypeArray. */
class MissedPunchesTabConfigurator(private val fragment: MissedPunchesFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(fragment.punchTypeArray[position])
    }
}
