/*
 * Acts as an (Action) -> Unit callback: each call builds a NotificationActionHandler for the given
 * Action and runs its handle inside the activity's lifecycleScope.
 */
package app.notification

import androidx.lifecycle.lifecycleScope
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.NotificationTransparentActivity
import kotlinx.coroutines.launch

internal class ActionResultHandler(
    private val activity: NotificationTransparentActivity,
) : (Action) -> Unit {

    override fun invoke(action: Action) {
        val handler = NotificationActionHandler(activity, action)
        activity.lifecycleScope.launch {
            handler.handle()
        }
    }
}
