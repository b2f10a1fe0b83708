/*
 * Switches calendar filter mode from a Boolean event. When on, it shows the calendar, disables
 * tabs and reselects the current tab's date; when off, it does the reverse.
 */
package app.shifts.ui

class FilterToggleHandler(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val isFilter = event as Boolean
        owner.binding?.let { binding ->
            owner.adapter?.let {
                it.setCalendarVisible(isFilter)
                owner.setTabsEnabled(!isFilter)
            }
            if (isFilter) {
                owner.selectDate(binding.tabLayout.selectedTabPosition)
            }
        }
    }
}
