package location

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val owner: LocationProvider) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK goes on, repeating GrantedLocationAction's steps. Any other result
        // reports no location.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                owner.locationRequest.w = 60*1000L
                owner.timeoutTimer.start()
                owner.locationClient.b(owner.locationRequest, owner.locationCallback)
            }
            else -> owner.callback.onNoLocation()
        }
    }
}
