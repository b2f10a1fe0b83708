package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class PositionChangedObserver(val fragment: ShiftRequestsFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-numeric value makes the cast throw.
        fragment.selectedTab = (p1 as Number).toInt()
        fragment.updateSelection()
    }
}
