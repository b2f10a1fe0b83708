/*
 * Handles the location settings check started by LocationProvider: a failed task reports no
 * location, and a successful one runs the granted action that starts location updates.
 */
package location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.location.LocationSettingsResponse

class PermissionCompleteListener(
    private val owner: LocationProvider,
    private val onGranted: () -> Unit
) : OnCompleteListener<LocationSettingsResponse> {

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (!task.isSuccessful) {
            // Location settings are not satisfied.
            owner.callback.onNoLocation()
        } else {
            onGranted.invoke()
        }
    }
}
