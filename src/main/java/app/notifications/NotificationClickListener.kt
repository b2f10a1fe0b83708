package app.notifications

import android.view.View
import com.pelnora.melvovan.data.model.Notification

class NotificationClickListener(
    private val adapter: NotificationAdapter,
    private val notification: Notification
) : View.OnClickListener {
    /**
     * The adapter's listener is looked up on each click, not captured.
     */
    override fun onClick(view: View) {
        adapter.listener.onNotificationClick(notification)
    }
}
