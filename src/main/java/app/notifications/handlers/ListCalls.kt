package app.notifications.handlers

import app.notifications.NotificationsViewModel
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

/* The notifications list's calls, under the argument names its listeners pass. */

fun NotificationsViewModel.loadNotifications(isRefresh: Boolean) = loadNotifications(reset = isRefresh)

fun AllNotificationsFragment.openShiftRequests(shiftRequestsCount: Int) = openShiftRequests(shiftRequestCount = shiftRequestsCount)
