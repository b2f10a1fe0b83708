/*
 * Sets each tab's title from a string resource id in tabTitles, indexed by tab position. The value
 * of which decides whether the context is read as the paid time off activity or the benefits home
 * fragment for getString.
 */
package app.pto

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsHomeFragment

// which: 0 = paid time off screen, anything else = benefits home screen
class TabTextConfigurator(private val context: Any,private val tabTitles: List<Int>,private val which: Int) :
        TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (which) {
            0 -> {
                // tabTitles needs an entry for every tab position.
                tab.text = (context as PaidTimeOffActivity).getString(tabTitles[position])
            }
            else -> {
                tab.text = (context as BenefitsHomeFragment).getString(
                        tabTitles[position]
                )
            }
        }

    }
}
