/*
 * Counts down 60 seconds with one-second ticks that do nothing; when it finishes, location updates
 * are removed and no location is reported.
 */
package location

import android.os.CountDownTimer

class TimeoutTimer(private val owner: LocationProvider) : CountDownTimer(
    60 * 1000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        owner.locationClient.removeLocationUpdates(owner.locationCallback)
        owner.callback.onNoLocation()
    }
}
