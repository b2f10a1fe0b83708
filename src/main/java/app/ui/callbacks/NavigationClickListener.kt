/*
 * Routes a click by integer kind: declining an incoming call, going back from the paid time off or
 * benefits screens, or picking a date for the shift requests list. Kind and target must match,
 * since target is cast to the class that kind expects.
 */
package app.ui.callbacks

import android.view.View
import app.network.error.createDatePicker
import app.notifications.shiftrequests.ListenerAdapter
import app.notifications.shiftrequests.ShiftRequestDateListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallThumbnailActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CallThumbnailActivity
                // Sends false, the counterpart of the true sent when the call is accepted, then
                // closes the screen.
                activity.sendCallResponse(false)
                activity.finish()
            }
            1 -> (target as PaidTimeOffActivity).onBackPressedDispatcher.onBackPressed()
            2 -> (target as BenefitsActivity).onBackPressedDispatcher.onBackPressed()
            else -> {
                val fragment = target as ShiftRequestsFragment
                // The picker opens on the fragment's selected date and allows past dates.
                val picker = createDatePicker(
                    fragment.selectedDate,
                    true,
                    titleRes = R.string.select_date,
                    allowPastDates = true,
                )
                // The chosen date reaches the fragment through ShiftRequestDateListener wrapped in
                // ListenerAdapter.
                picker.addOnPositiveButtonClickListener(ListenerAdapter(ShiftRequestDateListener(fragment)))
                picker.show(fragment.childFragmentManager, null)
            }
        }
    }
}
