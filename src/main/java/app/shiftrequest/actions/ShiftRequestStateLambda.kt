/*
 * Switches the shift request screen between a shimmer placeholder and its list based on the
 * UiState it receives. It does nothing once the fragment's binding is null.
 */
package app.shiftrequest.actions

import android.view.View
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import kotlin.jvm.internal.Lambda
import app.notifications.NotificationsViewModel.UiState

class ShiftRequestStateLambda(val fragment: ShiftRequestAgencyFragment) : Lambda<Unit>(1),
    Function1<UiState, Unit> {
    override fun invoke(state: UiState) {
        // Any state other than Idle or Loading leaves the views unchanged.
        if (state == UiState.Idle) {
            val b = fragment.binding ?: return

            b.shimmerLayout.stopShimmer()
            b.shimmerLayout.visibility = View.GONE
            b.refreshLv.visibility = View.VISIBLE

        } else if (state == UiState.Loading) {
            val b = fragment.binding ?: return

            // A visible error view is given empty content and hidden, so the shimmer replaces it
            // while loading.
            if (b.errorComposeView.visibility == View.VISIBLE) {
                b.errorComposeView.setContent(ErrorComposables.errorContent)
                b.errorComposeView.visibility = View.GONE
            }

            b.refreshLv.visibility = View.GONE
            b.shimmerLayout.visibility = View.VISIBLE
            b.shimmerLayout.startShimmer()
        }
    }
}
