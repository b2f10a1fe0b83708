/*
 * Submits the "meal" action with true and the stored comment, manual flag and location at once. It
 * does no distance check against the last recorded location.
 */
package app.shiftdetails.handlers

import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class MealSubmitCoroutine(
    private val viewModel: ShiftDetailsViewModel,
    private val comment: String,
    private val isManual: Boolean,
    private val location: LatLng?
) {
    suspend operator fun invoke() {
        viewModel.submitWithLocation("meal", true, comment, isManual, location)
    }

}
