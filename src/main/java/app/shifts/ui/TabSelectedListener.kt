/*
 * Forwards tab selection and reselection to CalendarFragment.selectDate with the tab's position,
 * so tapping the current tab selects its date again; unselection is ignored.
 */
package app.shifts.ui

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val calendarFragment: CalendarFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let { calendarFragment.selectDate(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // NO-OP
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.position?.let { calendarFragment.selectDate(it) }
    }
}
