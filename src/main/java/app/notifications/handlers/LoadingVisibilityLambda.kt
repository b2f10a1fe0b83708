/*
 * Reacts to the shift request loading flag: true swaps the staffing section for an animated
 * shimmer, and false stops that shimmer and brings back the staffing section and the notification
 * layout.
 */
package app.notifications.handlers

import android.view.View
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class LoadingVisibilityLambda(private val fragment: AllNotificationsFragment) : (Boolean) -> Unit {
    override fun invoke(showShiftRequests: Boolean) {
        if (showShiftRequests) {
            fragment.binding?.let {
                // A new load clears a visible error view and restores the notification layout; an
                // error view that is not visible is left alone.
                if (it.errorComposeView.visibility == View.VISIBLE) {
                    it.notificationLayout.visibility = View.VISIBLE
                    it.errorComposeView.visibility = View.GONE
                }
                it.staffingGrp.visibility = View.GONE
                it.shiftRequestsLayout.visibility = View.GONE
                it.shiftRequestShimmerContainer.visibility = View.VISIBLE
                it.shiftRequestShimmerContainer.startShimmer()
            }
        } else {
            fragment.binding?.let {
                it.shiftRequestShimmerContainer.stopShimmer()
                it.shiftRequestShimmerContainer.visibility = View.GONE
                it.staffingGrp.visibility = View.VISIBLE
                it.notificationLayout.visibility = View.VISIBLE
            }
        }
    }
}
