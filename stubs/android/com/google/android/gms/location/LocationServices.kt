// Stands in for play-services-location's fused location provider (LocationServices,
// FusedLocationProviderClient, SettingsClient and the types they take), which needs the Google Play
// services app and so cannot run here. The stand-in answers from android.location.LocationManager:
// the newest last known fix of its GPS, network and fused providers (a test sets one with
// ShadowLocationManager.simulateLocation, as a device reports it) and the fixes those providers
// report while updates are requested. Results come as gms Tasks (the served play-services-tasks).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationManagerClient(context.applicationContext ?: context)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = LocationManagerClient(context.applicationContext ?: context)
}

interface FusedLocationProviderClient {
    /** Completes with the newest fix the device holds, or null when it holds none. */
    val lastLocation: Task<Location>

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void>

    fun removeLocationUpdates(callback: LocationCallback): Task<Void>
}

interface SettingsClient {
    /** Succeeds while location is on; otherwise fails with a ResolvableApiException opening the location settings. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse>
}

abstract class LocationCallback {
    // Like the served class, both callbacks do nothing unless overridden.
    open fun onLocationResult(result: LocationResult) {}

    open fun onLocationAvailability(availability: LocationAvailability) {}
}

class LocationResult private constructor(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()

    companion object {
        @JvmStatic
        fun create(locations: List<Location>) = LocationResult(locations)
    }
}

class LocationAvailability internal constructor(val isLocationAvailable: Boolean)

object Granularity {
    const val GRANULARITY_PERMISSION_LEVEL = 0
    const val GRANULARITY_COARSE = 1
    const val GRANULARITY_FINE = 2
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

/** The answer of a location settings check that passed. */
class LocationSettingsResponse internal constructor(val request: LocationSettingsRequest)

private class LocationManagerClient(private val context: Context) : FusedLocationProviderClient, SettingsClient {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun providers() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)
        .filter { it in manager.allProviders && manager.isProviderEnabled(it) }

    @SuppressLint("MissingPermission")
    private fun newestFix(): Location? =
        providers().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }

    override val lastLocation: Task<Location>
        get() = try { Tasks.forResult(newestFix()) } catch (e: SecurityException) { Tasks.forException(e) }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> = try {
        removeLocationUpdates(callback)
        val handler = Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        providers().forEach { manager.requestLocationUpdates(it, request.intervalMillis, 0f, listener, handler.looper) }
        listeners[callback] = listener
        // As the fused provider does, a fix the device already holds is reported first.
        newestFix()?.let { fix -> handler.post { if (listeners[callback] === listener) listener.onLocationChanged(fix) } }
        // Updates end once the request's duration (setExpirationDuration) has passed.
        if (request.durationMillis != Long.MAX_VALUE) {
            handler.postDelayed({ if (listeners[callback] === listener) removeLocationUpdates(callback) }, request.durationMillis)
        }
        Tasks.forResult(null)
    } catch (e: SecurityException) {
        Tasks.forException(e)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        if (manager.isLocationEnabled && providers().isNotEmpty()) return Tasks.forResult(LocationSettingsResponse(request))
        // The resolution opens the system's location settings, where the user turns location on.
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }
}
