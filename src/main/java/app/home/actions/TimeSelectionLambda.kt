package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment
import java.util.Date

class TimeSelectionLambda(private val fragment: HomeFragment) : (Long) -> Unit {
    /**
     * millis is read as epoch milliseconds. No refresh is forced, unlike when a date is picked.
     */
    override fun invoke(millis: Long) {
        val date = Date()
        date.time = millis
        fragment.calendar.time = date
        fragment.updateSelectedDate(forceRefresh = false)
    }
}
