/*
 * Observes the notifications view model's UI state and swaps the list area between a shimmer
 * placeholder and the refreshable list. States other than Idle and Loading leave the views
 * unchanged.
 */
package app.notifications.handlers

import android.view.View
import app.notifications.NotificationsViewModel
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class ListStateLambda(private val fragment: AllNotificationsFragment) :
    (NotificationsViewModel.UiState) -> Unit {
    override fun invoke(state: NotificationsViewModel.UiState) {
        // Idle stops both shimmers, including the shift request one, so a finished load leaves no
        // placeholder animating.
        if (state is NotificationsViewModel.UiState.Idle) {
            fragment.binding?.let {
                it.notificationsShimmer.stopShimmer()
                it.notificationsShimmer.visibility = View.GONE
                it.shiftRequestShimmerContainer.stopShimmer()
                it.shiftRequestShimmerContainer.visibility = View.GONE
                it.refreshLv.visibility = View.VISIBLE
            }
        } else if (state is NotificationsViewModel.UiState.Loading) {
            // Loading also hides the empty-state group, so a previous "nothing found" message is
            // not shown over the shimmer.
            fragment.binding?.let {
                it.refreshLv.visibility = View.GONE
                it.notificationLayout.visibility = View.VISIBLE
                it.noNotificationsFoundGrp.visibility = View.GONE
                it.notificationsShimmer.visibility = View.VISIBLE
                it.notificationsShimmer.startShimmer()
            }
        }
    }
}
