/*
 * Shows the fragment's progress dialog on true and dismisses it on false. Any value that is not a
 * Boolean makes the cast throw.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class ProgressVisibilityObserver(val fragment: ShiftRequestsFragment): (Any?) -> Unit {
    override fun invoke(show: Any?) {
        if (show as Boolean) fragment.progressDialog.show() else fragment.progressDialog.dismiss()
    }
}
