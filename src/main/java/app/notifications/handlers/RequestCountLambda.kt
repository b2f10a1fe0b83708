/*
 * Shows the shift request count and, when the hosting NotificationsActivity holds a pending shift
 * request id, opens the shift requests with that count.
 */
package app.notifications.handlers

import com.melvovan.nurseapp.R
import app.databinding.NotificationsBinding
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class RequestCountLambda(private val binding: NotificationsBinding, private val fragment: AllNotificationsFragment) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.shiftRequestsCount.text = fragment.getString(R.string.shift_requests_count_placeholder, count)
        val shiftRequestId = (fragment.requireActivity() as NotificationsActivity).shiftRequestId
        (fragment.requireActivity() as NotificationsActivity).shiftRequestId = null
        shiftRequestId?.let {
            fragment.openShiftRequests(shiftRequestsCount = count)
        }
    }
}
