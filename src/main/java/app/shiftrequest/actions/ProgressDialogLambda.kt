/*
 * Maps a Boolean onto the shift request fragment's progress dialog: true shows the dialog, and
 * false dismisses it.
 */
package app.shiftrequest.actions

import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import kotlin.jvm.internal.Lambda

class ProgressDialogLambda(val fragment: ShiftRequestAgencyFragment) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.progressDialog.show()
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
