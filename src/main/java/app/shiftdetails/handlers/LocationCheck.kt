package app.shiftdetails.handlers

import app.network.error.checkLocationWithin
import app.network.error.formatDurationHms
import com.google.android.gms.maps.model.LatLng

/** Whether [current] lies within [radius] metres of the facility, and the distance in metres. */
fun checkLocationWithin(facility: LatLng, current: LatLng, radius: Number): Pair<Boolean, Float> =
    facility.checkLocationWithin(current, radius.toFloat())

/** A duration in ms as "hh:mm:ss" text, in the function form the timers call. */
fun formatDurationHms(millis: Long): String = millis.formatDurationHms()

// The Action's visibility checks, read as properties by the details renderer.
val com.pelnora.melvovan.data.model.Action.isApprovedGroupVisible: Boolean get() = isApprovedGroupVisible()
val com.pelnora.melvovan.data.model.Action.isMealBreakGroupVisible: Boolean get() = isMealBreakGroupVisible()
val com.pelnora.melvovan.data.model.Action.isCredentialGroupVisible: Boolean get() = isCredentialGroupVisible()
val com.pelnora.melvovan.data.model.Action.isClockInButtonEnabled: Boolean get() = isClockInButtonEnabled()
val com.pelnora.melvovan.data.model.Action.isClockOutButtonVisible: Boolean get() = isClockOutButtonVisible()
val com.pelnora.melvovan.data.model.Action.clockedIn: String get() = getClockedIn()
