package location

import android.text.format.DateUtils
import com.google.android.gms.location.LocationRequest

object LocationRequestFactory : () -> LocationRequest {
    override fun invoke(): LocationRequest {
        val request = LocationRequest()
        val updateInterval = request.u
        val interval = request.t
        // These checks read the default t, so they must run before t is overwritten below.
        if (updateInterval == interval / 6)
            request.u = 10000L
        if (request.A == interval)
            request.A = DateUtils.MINUTE_IN_MILLIS
        request.t = DateUtils.MINUTE_IN_MILLIS
        n1.c_2.b(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request.s = LocationRequest.PRIORITY_HIGH_ACCURACY
        return request
    }
}
