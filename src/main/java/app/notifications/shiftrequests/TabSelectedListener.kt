/*
 * Selecting a tab and reselecting one both pass its position to onTabChanged, so reselecting
 * reloads the same tab. A null tab returns early, and unselecting does nothing.
 */
package app.notifications.shiftrequests

import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class TabSelectedListener(val fragment: ShiftRequestsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.onTabChanged(tab?.position ?: return)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.onTabChanged(tab?.position ?: return)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
