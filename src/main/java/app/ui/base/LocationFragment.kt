package app.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.CountDownTimer
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.network.error.checkPlayServices
import app.network.error.isPermissionGranted
import com.melvovan.nurseapp.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng

/**
 *  Base Fragment for location implementations
 */
abstract class LocationFragment<T : ViewBinding> : BaseFragment<T>() {

    internal var permissionPending = false

    protected abstract fun onLocationChanged(latLng: LatLng)
    /**
     * Codes passed in this class: 1 when no location arrived within 60 s, 3 when Play Services is
     * unavailable, 4 when the location settings dialog was declined.
     */
    internal open fun onLocationFailed(error: Int = 0) { }

    // Stops location updates when no location arrived within 60 seconds
    val timeoutTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        // Stops updates so a late fix cannot arrive after the failure has been reported.
        override fun onFinish() {
            locationClient.removeLocationUpdates(locationCallback)
            onLocationFailed(1)

            permissionPending = true
        }
    }

    /**
     * Requests updates every 100 ms instead of every 60 seconds
     */
    protected var highAccuracy = false

    protected val locationClient : FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this.requireContext()) }

    /**
     * A null location is ignored and leaves the timeout running.
     */
    private fun locationUpdate(location: Location?) {
        location?.let { loc ->
            onLocationChanged(LatLng(loc.latitude, loc.longitude))
            timeoutTimer.cancel()

            // Updates keep running only while hasLocation() is true
            if(!hasLocation()) {
                locationClient.removeLocationUpdates(locationCallback)
            }
        }
    }

    protected abstract fun hasLocation(): Boolean

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.values.forEach { value ->
            if (value) {

            }
        }

        // Re-runs the whole check only when a permission was granted; asking again after a denial
        // would be answered by another denial, endlessly.
        if (permissions.values.any { it }) withLocationPermission {
            startLocationUpdates()
        }

        permissionPending = true
    }

    internal val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startLocationUpdates()
        } else {
            onLocationFailed(4)
        }
        // Stays pending only if the settings dialog was not accepted.
        permissionPending = result.resultCode != Activity.RESULT_OK
    }

    /**
     *  Checks if FINE_LOCATION or COARSE_LOCATION permission has been granted.
     *  If GRANTED the location settings are checked and onGranted is called
     *  If DENIED the location permissions are requested
     *  If DENIED and a rationale should be shown, a dialog pointing to the app settings is shown
     */
    fun withLocationPermission (
        onGranted: () -> Unit
    ) {
        //Permission is already granted
        if (isPermissionGranted(this.requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) ||
            isPermissionGranted(this.requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

            if(this.requireActivity().checkPlayServices()) {
                // onGranted runs only if the settings check succeeds; a resolvable failure opens
                // the location settings dialog through settingsLauncher.
                settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(PermissionResultListener(onGranted, this))
            } else {
                onLocationFailed(3)
            }
            // Stays pending only when Play Services is unavailable.
            permissionPending = !this.requireActivity().checkPlayServices()

        } else {

            //Permission is denied, so ask for permission
            if(!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            } else {
                //Permission has been denied before, point to the app settings
                val builder = AlertDialog.Builder(this.requireContext())
                builder.setTitle(R.string.enable_access_in_settings)
                builder.setMessage(R.string.enable_location_in_settings)
                builder.setCancelable(cancelable)
                builder.setPositiveButton(R.string.app_settings, SettingsOpenListener(this@LocationFragment))
                builder.setNegativeButton(R.string.not_now, PermissionDenyListener(this@LocationFragment))
                val dialog: AlertDialog = builder.create()
                dialog.setOnShowListener(ButtonColorShowListener(this@LocationFragment, dialog))
                dialog.show()
            }
        }
    }

    /**
     * Whether the dialog can be cancelled.
     */
    internal var cancelable : Boolean = true

    protected fun startLocationUpdatesSafely() {
        withLocationPermission {
            startLocationUpdates()
        }
    }

    private val settingsClient by lazy { LocationServices.getSettingsClient(this.requireContext()) }

    private val settingsRequest by lazy {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.build()
    }

    /**
     * Built once, on first use by settingsRequest or startLocationUpdates, so highAccuracy must be
     * set before then; later changes have no effect. With highAccuracy the interval is 100 ms,
     * otherwise 60000 ms.
     */
    private val locationRequest by lazy {
        val builder = LocationRequest.Builder(100, if(highAccuracy) 100L else 60000L)
        builder.setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
        builder.build()
    }

    internal val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the first location of each batch is forwarded.
            locationUpdate(result.locations.let { locations -> locations.first() })
        }

        @SuppressLint("MissingPermission")
        override fun onLocationAvailability(availability: LocationAvailability) {
            if(availability.isLocationAvailable) {
                // The last known location goes through the same path as a fresh result; a null
                // value is ignored there.
                locationClient.lastLocation.addOnSuccessListener(::locationUpdate)
            }
        }

    }

    /**
     * Permission is not checked here; startLocationUpdatesSafely checks it first.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // The timeout is armed only while no location is known yet.
        if (!hasLocation()) {
            @Suppress("DEPRECATION")
            locationRequest.setExpirationDuration(60000)
            timeoutTimer.start()
        }

        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so onFinish cannot call back into a destroyed fragment.
        timeoutTimer.cancel()
        locationClient.removeLocationUpdates(locationCallback)
    }
}
