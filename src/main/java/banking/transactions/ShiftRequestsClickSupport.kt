package banking.transactions

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import java.util.Calendar

// FragmentClickListener's names for the shift-requests screen's date paging members.

internal val ShiftRequestsFragment.selectedShifts get() = selectedIds
internal val ShiftRequestsFragment.visibleCalendar get() = calendar
internal val ShiftRequestsFragment.weekDates get() = currentlyVisibleDates
internal val ShiftRequestsFragment.currentlyVisibleFirstDate get() = currentlyVisibleDates[0]

/** Appends the next three dates from the calendar; lazyLoading also fetches the selected date. */
internal fun ShiftRequestsFragment.loadShifts(lazyLoading: Boolean, isSwipe: Boolean, requestOnRefresh: Boolean) =
    setupDateTabs(isUpdate = requestOnRefresh, isNetworkCall = lazyLoading, prevSelect = isSwipe)

/** Redraws the visible dates at [week], reselecting the chosen day. */
internal fun ShiftRequestsFragment.showWeek(week: Calendar, isNetworkCall: Boolean) {
    calendar.time = week.time
    setupDateTabs(isUpdate = false, isNetworkCall = isNetworkCall, prevSelect = true)
}
