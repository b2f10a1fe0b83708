/*
 * Puts the overlapping shift request screen into a loading state when passed true, and dismisses
 * the progress dialog when passed false.
 */
package app.notifications.shiftrequests

import android.view.View
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment

internal class OverLappingProgressToggle(
    private val fragment: OverLappingShiftRequestFragment
    ) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            // When binding is null, the view changes are skipped, but the dialog still shows.
            fragment.binding?.content?.visibility = View.GONE
            fragment.binding?.loader?.visibility = View.VISIBLE
            fragment.progressDialog.show()
        } else fragment.progressDialog.dismiss()
    }
}
