/*
 * Drives the two shimmer placeholders from a pair of a UI state and a flag. The flag picks the
 * shimmer: true uses shimmerFull and false uses shimmerList. Idle stops and hides the chosen
 * shimmer, and Loading shows and starts it. Every other state changes nothing. Each step runs
 * through the fragment's nullable binding, so nothing happens once the binding is gone.
 */
package app.notifications.shiftrequests

import android.view.View
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.notifications.NotificationsViewModel.UiState

class LoadingStateObserver(val fragment: ShiftRequestsFragment) : (Pair<UiState, Boolean>) -> Unit {
    override fun invoke(it: Pair<UiState, Boolean>) {
        val (first, second) = it
        when {
            first == UiState.Idle -> {
                if (second) {
                    fragment.binding?.apply {
                        shimmerFull.stopShimmer()
                        shimmerFull.visibility = View.GONE
                    }
                } else {
                    fragment.binding?.apply {
                        shimmerList.stopShimmer()
                        shimmerList.visibility = View.GONE
                    }
                }
            }
            first == UiState.Loading -> {
                // On this path the cancel and confirm buttons are hidden too, and the list keeps
                // showing.
                if (second) {
                    fragment.binding?.apply {
                        shimmerFull.visibility = View.VISIBLE
                        shimmerFull.startShimmer()
                        cancelBtn.visibility = View.GONE
                        confirmBtn.visibility = View.GONE
                        // Scrolls to the last loaded request, so with 10 requests it goes to
                        // position 9.
                        shiftRequestRv.scrollToPosition(fragment.adapter.requests.size - 1)
                    }
                } else {
                    fragment.binding?.apply {
                        shimmerList.visibility = View.VISIBLE
                        shimmerList.startShimmer()
                        noShiftRequestGrp.visibility = View.GONE
                        shiftRequestRv.visibility = View.GONE
                        // The error view is cleared only if it is showing. Its content is emptied
                        // and it is hidden, and the accept/decline bar and the selection group
                        // come back.
                        if (errorComposeView.visibility == View.VISIBLE) {
                            errorComposeView.setContent{}
                            errorComposeView.visibility = View.GONE
                            acceptDeclineLv.visibility = View.VISIBLE
                            selectionGrp.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
