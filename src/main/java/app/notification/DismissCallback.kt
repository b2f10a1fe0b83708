/*
 * Callback taking Unit that ignores its argument and dismisses the activity it was built with.
 */
package app.notification

import com.pelnora.melvovan.ui.NotificationTransparentActivity

internal class DismissCallback(
    private val activity: NotificationTransparentActivity,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        NotificationTransparentActivity.dismiss(activity)
    }
}
