/*
 * Sets the date title from a title and flag pair, reselecting the current tab's date when the flag
 * is true.
 */
package app.shifts.ui

class TabTitleUpdater(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val (title, showOnDate) = event as Pair<String, Boolean>
        owner.binding?.let { binding ->
            binding.date.text = title
            if (showOnDate)
                owner.selectDate(binding.tabLayout.selectedTabPosition)
        }
    }
}
