/*
 * Click handler that leaves the current screen through the fragment's navigation controller.
 */
package app.shiftrequest.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment

class NavigateClickListener(
    val fragment: BaseFragment<*>,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 casts to ShiftRequestAgencyFragment and pops the back stack. Any other value
        // casts to OtpFragment and navigates up. A mismatched fragment throws ClassCastException.
        if (action == 0) {
            val frag = fragment as ShiftRequestAgencyFragment
            frag.findNavController().popBackStack()
        } else {
            val frag = fragment as OtpFragment
            frag.findNavController().navigateUp()
        }
    }
}
