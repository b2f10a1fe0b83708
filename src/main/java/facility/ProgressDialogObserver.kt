/*
 * Drives the activity's progress dialog from the view model's state. Loading shows the dialog and
 * Ready dismisses it, while a null state changes nothing.
 */
package facility

import android.view.View
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity

class ProgressDialogObserver(
    val activity: FacilityOrAgencyDetailsActivity
) : (FacilityDetailsViewModel.ViewState?) -> Unit {
    override operator fun invoke(r: FacilityDetailsViewModel.ViewState?) {
        when (r) {
            FacilityDetailsViewModel.ViewState.Ready -> {
                activity.progressDialog.dismiss()
            }
            FacilityDetailsViewModel.ViewState.Loading -> {
                activity.binding.apply {
                    errorComposeView.run {
                        // When a new load starts, a visible error view from an earlier failure is
                        // swapped back to the details layout. If the error view is already hidden,
                        // neither view is touched.
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                            detailsLayout.visibility = View.VISIBLE
                        }
                    }
                }
                activity.progressDialog.show()
            }
            else -> {}
        }
    }
}
