/*
 * Callback on a pair whose second value is a success flag; the first value is never read.
 */
package app.notification

import android.content.Intent
import com.pelnora.melvovan.ui.NotificationTransparentActivity
import com.pelnora.melvovan.ui.main.MainActivity

internal class MainLaunchCallback(
    private val activity: NotificationTransparentActivity,
) : (Pair<Any?, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Any?, Boolean>) {
        val success = pair.second
        // On success, opens MainActivity in a new task with the notification type, id, type id and
        // user id copied from the activity; either way the activity is finished afterwards.
        if (success) {
            Intent(activity, MainActivity::class.java).apply {
                putExtra("notification_type", activity.notificationType)
                putExtra("id", activity.id)
                putExtra("type_id", activity.typeId)
                putExtra("userId", activity.userId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { activity.startActivity(it) }
            activity.finish()
        } else {
            activity.finish()
        }
    }
}
