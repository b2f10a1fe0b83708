/*
 * Handles swipe-to-refresh by dismissing the spinner at once, hiding the list and asking the view
 * model for a refreshed first page.
 */
package app.notifications.handlers

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.NotificationsBinding
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class RefreshListener(
    private val binding: NotificationsBinding,
    private val fragment: AllNotificationsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        fragment.binding?.let {
            it.todayRv.visibility = View.GONE
            fragment.viewModel.loadNotifications(isRefresh = true)
        }
    }
}
