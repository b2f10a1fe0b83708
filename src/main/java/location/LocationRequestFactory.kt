/*
 * Builds a new LocationRequest on each call, asking for high-accuracy fixes every minute;
 * LocationProvider uses it as its lazy initializer.
 */
package location

import android.text.format.DateUtils
import com.google.android.gms.location.LocationRequest

object LocationRequestFactory : () -> LocationRequest {
    override fun invoke(): LocationRequest {
        val request = LocationRequest()
        request.setInterval(DateUtils.MINUTE_IN_MILLIS)
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        return request
    }
}
