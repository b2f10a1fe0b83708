/*
 * Handles a tap on a notification row: an unread notification is first marked read by launching
 * MarkNotificationReadCoroutine in the fragment view model's viewModelScope, then the payload type
 * decides where the user goes. Shift requests reuse the binding's shift-request button, a fixed
 * set of finance types start MainActivity with the type as a string extra, and every other type
 * goes through openNotificationTarget with its type id and shift flag.
 */
package app.notifications.handlers

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.databinding.NotificationsBinding
import app.network.error.openNotificationTarget
import app.notifications.MarkNotificationReadCoroutine
import app.notifications.NotificationAdapter
import com.pelnora.melvovan.data.model.Notification
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationItemClickListener(
    private val binding: NotificationsBinding,
    private val fragment: AllNotificationsFragment
) : NotificationAdapter.OnNotificationClickListener {
    override fun onNotificationClick(notification: Notification) {
        // The read-marking launch is not awaited, so the navigation below happens at once whatever
        // the coroutine's outcome.
        if (!notification.isRead) {
            // Mark the notification as read
            val viewModel = fragment.viewModel
            val notificationId = notification.id
            viewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = MarkNotificationReadCoroutine(viewModel, notificationId, null)
            )
        }
        when (notification.payLoad.type) {
            "SHIFT_REQUEST" -> {
                // performClick runs the button's click listener as if tapped, so shift requests
                // follow that button's existing navigation.
                binding.shiftRequestButton.performClick()
            }
            "CARD",
            "BANK",
            "CREDIT-LOAN",
            "PAYROLL" -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        MainActivity::class.java
                    ).putExtra(
                        "notification_type",
                        notification.payLoad.type
                    )
                )
            }
            else -> {
                fragment.requireActivity().openNotificationTarget(
                    notification.payLoad.type,
                    notification.payLoad.typeId,
                    notification.payLoad.shiftAssigned
                )
            }
        }
    }
}
