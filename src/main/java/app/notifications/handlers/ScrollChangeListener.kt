/*
 * Loads the next notifications page when the user scrolls down to the bottom of the
 * NestedScrollView, but only while the view model is Idle and reports another page.
 */
package app.notifications.handlers

import android.view.View
import androidx.core.widget.NestedScrollView
import app.notifications.NotificationsViewModel
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class ScrollChangeListener(private val fragment: AllNotificationsFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // on scroll change we are checking when users scroll as bottom.
        val view = v as NestedScrollView
        if (view.getChildAt(view.childCount - NEXT_PAGE) != null) {
            // Bottom check: with content 2000 px tall in an 800 px viewport, scrollY must reach
            // 1200. Upward scrolls are ignored, and the Idle check stops a second request while a
            // load is running.
            if (scrollY >= view.getChildAt(view.childCount - NEXT_PAGE).measuredHeight - view.measuredHeight &&
                scrollY > oldScrollY &&
                fragment.viewModel.uiState.value == NotificationsViewModel.UiState.Idle &&
                fragment.viewModel.hasNextPage
            ) {
                fragment.viewModel.loadNotifications(isRefresh = false)
            }
        }
    }

    private companion object {
        const val NEXT_PAGE = 1
    }
}
