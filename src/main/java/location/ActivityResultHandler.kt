/*
 * Handles the result of the intent-sender launch registered by LocationProvider. RESULT_OK starts
 * the same 60-second location attempt as a granted settings check, and any other result code
 * reports no location.
 */
package location

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.os.Looper

class ActivityResultHandler(private val owner: LocationProvider) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                owner.locationRequest.setExpirationDuration(60*1000L)
                owner.timeoutTimer.start()
                owner.locationClient.requestLocationUpdates(owner.locationRequest, owner.locationCallback, Looper.getMainLooper())
            }
            else -> owner.callback.onNoLocation()
        }
    }
}
