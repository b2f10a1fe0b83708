/*
 * Clock-out flow for the selected shift: it reads the current time for the shift's timezone,
 * rejects an unconfirmed early clock-out, checks the user's location against the facility, and
 * then launches the clock-out action. Each outcome is reported only through the owner view model's
 * observable fields: firstPageLoadState, nextPageError, actionResult or launchSearch.
 * forceClockOut is never read here; it is only carried into the retry copy.
 */
package app.shifts.ui

import app.shifts.ui.ShiftSearchViewModel.Companion.launchSearch
import app.shifts.ui.ShiftSearchViewModel.LoadState

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import app.network.error.ApiError
import app.network.error.checkLocationWithin
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClockOutCoroutine(private val owner: ShiftSearchViewModel, private val earlyClockOut: Boolean, private val actionLabel: String, private val forceClockOut: Boolean) {
    suspend fun clockOut() {
        // Nothing to do without a selected shift
        val shift = owner.selectedShift.value ?: return
        // Map the shift's timezone abbreviation to a supported one, default it to GMT
        val countryCode = when (shift.timezone) {
            "PST" -> "PST"
            "CST" -> "CST"
            "HST" -> "HST"
            "EST" -> "EST"
            "MST" -> "MST"
            "AKST" -> "AKST"
            else -> "GMT"
        }
        // Retrieve the current time for this timezone
        when (val result = owner.repository.getDocumentUrl(countryCode)) {
            is ApiResult.Success -> {
                // An early clock out is only allowed when confirmed or while the date filter is active
                when {
                    // The early check uses the server time from the response, so a device clock
                    // change cannot affect it. For example, an early shift with earlyClockOut
                    // false and no active date filter stops here with (Failed, false).
                    shift.isClockOutEarly(result.data) && !earlyClockOut && !owner.dateFilterActive -> {
                        owner.firstPageLoadState.value = Pair(LoadState.Failed, false)
                    }
                    else -> {
                        // Perform final checks like lat and lon check etc
                        val locationDetails = owner.locationDetails
                        // Without facility coordinates there is nothing to compare against, so
                        // this posts the facility_lat_lng_absent error and stops.
                        if (locationDetails == null) {
                            owner.nextPageError.value = ApiError("facility_lat_lng_absent", null)
                            return
                        }
                        // The facility point is compared with owner.currentLocation using a radius
                        // of 100f; only the Boolean in first is used.
                        val result1 = LatLng(locationDetails.latitude, owner.locationDetails?.longitude
                                        ?: 0.0).checkLocationWithin(owner.currentLocation, 100f)
                        if (!result1.first) {
                            owner.nextPageError.value = ApiError("user_lies_outside_facility", null)
                            // The when subject is the clock-out key, so this pair is always (true,
                            // "clock_out"), which tells the error handler which action to offer.
                            owner.actionResult.value = Pair(first = true, second = when (ShiftAction.KEY_CLOCK_OUT) {
                                ShiftAction.KEY_CLOCK_IN -> "clock_in"
                                ShiftAction.KEY_CLOCK_OUT -> "clock_out"
                                ShiftAction.KEY_MEAL_TIME -> "meal_start"
                                ShiftAction.KEY_MEAL_RESUME -> "clock_in"
                                else -> "clock_in"
                            })
                            return
                        }
                        // This is reached only after the time and location checks pass.
                        launchSearch(owner, ShiftAction.KEY_CLOCK_OUT, true, actionLabel)
                    }
                }
            }
            is ApiResult.Error -> {
                // The retry builds a fresh coroutine with the same arguments on the IO dispatcher,
                // so the whole flow repeats, timezone lookup included.
                result.exception.retryAction = {
                    owner.viewModelScope.launch(Dispatchers.IO) {
                        ClockOutCoroutine(owner, earlyClockOut, actionLabel, forceClockOut).clockOut()
                    }
                }
                owner.nextPageError.value = result.exception
            }
        }
    }
}
