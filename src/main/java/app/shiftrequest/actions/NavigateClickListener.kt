package app.shiftrequest.actions

import android.view.View
import b1.l_2
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment

class NavigateClickListener(
    val fragment: BaseFragment<*>,
    val action: Int,
) : View.OnClickListener {
    /**
     * Action 0 needs a ShiftRequestAgencyFragment and any other value an OtpFragment, or the cast
     * throws ClassCastException.
     */
    override fun onClick(v: View) {
        if (action == 0) {
            val frag = fragment as ShiftRequestAgencyFragment
            l_2.a(frag).p()
        } else {
            val frag = fragment as OtpFragment
            l_2.a(frag).o()
        }
    }
}
