/*
 * Stores each emitted position as the fragment's selected tab and then updates the selection. Any
 * value that is not a Number, null included, makes the cast throw.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class PositionChangedObserver(val fragment: ShiftRequestsFragment): (Any?) -> Unit {
    override fun invoke(position: Any?) {
        fragment.selectedTab = (position as Number).toInt()
        fragment.updateSelection()
    }
}
