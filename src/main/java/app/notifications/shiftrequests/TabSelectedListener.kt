package app.notifications.shiftrequests

import com.google.android.material.tabs.TabLayout
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

/**
 * Both tab callbacks forward d to onTabChanged, and a null tab or null d is skipped.
 */
class TabSelectedListener(val fragment: ShiftRequestsFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g_2?) {
        fragment.onTabChanged(tab?.d ?: return)
    }

    override fun b(tab: TabLayout.g_2?) {
        fragment.onTabChanged(tab?.d ?: return)
    }

    override fun c() {
    }
}
