package location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.CountDownTimer
import app.network.error.checkPlayServices
import app.network.error.isPermissionGranted
import com.google.android.gms.maps.model.LatLng

/**
 * activity must implement i.c_2, or the cast in init throws ClassCastException.
 */
class LocationProvider(private val activity: Activity, internal val callback: LocationCallback) {

    internal val locationCallback = LocationUpdateCallback(this)
    internal val timeoutTimer: CountDownTimer = TimeoutTimer(this)

    private inner class GrantedLocationAction : () -> Unit {
        override fun invoke() {
            // 60 * 1000 ms is 60 s, the same span as TimeoutTimer.
            locationRequest.w = 60 * 1000L
            // The timer starts before updates are requested, so a fix that never comes still ends
            // in onNoLocation.
            timeoutTimer.start()
            locationClient.b(locationRequest, locationCallback)
        }
    }

    interface LocationCallback {
        fun onNoLocation()
        fun onLocation(location: LatLng)
    }

    init {
        (activity as i.c_2).registerForActivityResult(g.f_2(), ActivityResultHandler(this))
    }

    internal val locationRequest by lazy(LocationRequestFactory)

    internal val locationClient: ra.b_2 by lazy {
        na.k_2(activity, activity, na.k_2.k, u9.a_2.c_2.p, u9.e_2.a_2.c)
    }

    private val settingsClient: ra.i_2 by lazy {
        na.o_2(activity, activity, na.k_2.k, u9.a_2.c_2.p, u9.e_2.a_2.c)
    }

    /**
     * Built from the same lazy locationRequest that is later passed to locationClient.
     */
    private val settingsRequest: ra.f_2 by lazy {
        val requests = ra.f_2.a_2().a
        requests.add(locationRequest)
        ra.f_2(requests, false, false)
    }

    fun requestLocation() {
        val granted = GrantedLocationAction()
        val fineLocation = activity.isPermissionGranted(ACCESS_FINE_LOCATION)
        // Both permissions are required. If either is missing, no location is reported and nothing
        // is requested.
        if (fineLocation && activity.isPermissionGranted(ACCESS_COARSE_LOCATION)) {
            if (activity.checkPlayServices()) {
                // Updates begin only through GrantedLocationAction, after the settings check
                // completes.
                settingsClient.e(settingsRequest).b(PermissionCompleteListener(this, granted))
            } else {
                callback.onNoLocation()
            }
            activity.checkPlayServices()
        } else {
            callback.onNoLocation()
        }
    }
}
