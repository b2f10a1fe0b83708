package location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * A failed settings check reports no location. A passing one runs onGranted.
 */
class PermissionCompleteListener(
    private val owner: LocationProvider,
    private val onGranted: () -> Unit
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            // Location settings are not satisfied.
            owner.callback.onNoLocation()
        } else {
            onGranted.invoke()
        }
    }
}
