/*
 * Handles the result of a location settings check. On success it runs onGranted. A resolvable
 * failure starts the fix-up through the fragment's settingsLauncher. Any other failure is left
 * unhandled here.
 */
package app.ui.base

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.activity.result.IntentSenderRequest

class PermissionResultListener(
    private val onGranted: () -> Unit,
    private val fragment: LocationFragment<*>
) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (task.isSuccessful) {
            onGranted()
        } else {
            val exception = task.exception
            if (exception != null && exception is ResolvableApiException) {
                // The resolution's intent sender is wrapped so the activity-result launcher can
                // start it.
                val intentSenderRequest =
                    IntentSenderRequest.Builder(exception.resolution.intentSender)
                        .build()
                fragment.settingsLauncher.launch(intentSenderRequest)
            }
        }
    }
}
