/*
 * Resets browsing to now. While the view binding exists, it hides the browse list, clears the
 * visible dates, resets the calendar to the current time and reloads dates.
 */
package app.shifts.ui

import android.view.View
import java.util.Calendar

class BrowseResetHandler(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        event as Unit
        owner.binding?.let { binding ->
            binding.browseRv.visibility = View.GONE
            owner.currentlyVisibleDates.clear()
            owner.calendar = Calendar.getInstance()
            owner.loadDates(usePrevDates = false, isForceSelect = false)
        }
    }
}
