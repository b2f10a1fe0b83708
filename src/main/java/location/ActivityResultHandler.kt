package location

import android.app.Activity

class ActivityResultHandler(private val owner: LocationProvider) : f.b_2<f.a_2> {
    override fun a(result: f.a_2) {
        // Only RESULT_OK goes on, repeating GrantedLocationAction's steps. Any other result
        // reports no location.
        when (result.s) {
            Activity.RESULT_OK -> {
                owner.locationRequest.w = 60*1000L
                owner.timeoutTimer.start()
                owner.locationClient.b(owner.locationRequest, owner.locationCallback)
            }
            else -> owner.callback.onNoLocation()
        }
    }
}
