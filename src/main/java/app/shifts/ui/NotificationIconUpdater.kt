/*
 * Picks the toolbar notification icon from an unread count.
 */
package app.shifts.ui

import app.databinding.ShiftsBinding
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class NotificationIconUpdater(private val binding: ShiftsBinding, private val fragment: ShiftsFragment) : (Number) -> Unit {

    override fun invoke(unreadCount: Number) {
        // The count is truncated to Int first. For example, 3 selects ic_bell_icon, while 0, 0.5
        // or a negative count selects ic_notification_without_dot.
        val drawable = if (unreadCount.toInt() > 0) R.drawable.ic_bell_icon else R.drawable.ic_notification_without_dot
        binding.toolbar.notificationIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), drawable))
    }
}
