/*
 * Obtains one device location for an activity and reports it, or its absence, through
 * LocationCallback. requestLocation checks both location permissions and Play Services, then asks
 * the settings client whether locationRequest can be met. On success the granted action starts a
 * 60-second TimeoutTimer and requests updates on the main looper. LocationUpdateCallback and
 * TimeoutTimer then each end the attempt through this class's internal request, client, callback
 * and timer.
 */
package location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.CountDownTimer
import app.network.error.checkPlayServices
import app.network.error.isPermissionGranted
import com.google.android.gms.maps.model.LatLng
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

/**
 * activity must be an AppCompatActivity, or the cast in init throws ClassCastException.
 */
class LocationProvider(private val activity: Activity, internal val callback: LocationCallback) {

    internal val locationCallback = LocationUpdateCallback(this)
    internal val timeoutTimer: CountDownTimer = TimeoutTimer(this)

    private inner class GrantedLocationAction : () -> Unit {
        override fun invoke() {
            locationRequest.setExpirationDuration(60 * 1000L)
            timeoutTimer.start()
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    interface LocationCallback {
        fun onNoLocation()
        fun onLocation(location: LatLng)
    }

    /**
     * Registration happens in the constructor because AndroidX rejects registerForActivityResult
     * once the activity's lifecycle is at least STARTED, so the provider must be built before
     * then.
     */
    init {
        (activity as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this))
    }

    /**
     * One request object is shared by the settings check and the update request, and each granted
     * attempt sets its expiration on it again.
     */
    internal val locationRequest by lazy(LocationRequestFactory)

    internal val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(activity)
    }

    private val settingsRequest: LocationSettingsRequest by lazy {
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
    }

    fun requestLocation() {
        val granted = GrantedLocationAction()
        val fineLocation = activity.isPermissionGranted(ACCESS_FINE_LOCATION)
        // Both fine and coarse permission are required; missing either reports no location without
        // touching Play Services.
        if (fineLocation && activity.isPermissionGranted(ACCESS_COARSE_LOCATION)) {
            if (activity.checkPlayServices()) {
                settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(PermissionCompleteListener(this, granted))
            } else {
                callback.onNoLocation()
            }
            activity.checkPlayServices()
        } else {
            callback.onNoLocation()
        }
    }
}
