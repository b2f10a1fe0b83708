package location

import ab.l_2

/**
 * A failed settings check reports no location. A passing one runs onGranted.
 */
class PermissionCompleteListener(
    private val owner: LocationProvider,
    private val onGranted: () -> Unit
) : ab.f_2<Any?> {

    override fun onComplete(task: l_2<Any?>) {
        if (!task.p()) {
            // Location settings are not satisfied.
            owner.callback.onNoLocation()
        } else {
            onGranted.invoke()
        }
    }
}
