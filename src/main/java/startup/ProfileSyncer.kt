/*
 * Asks the activity's user repository to delete a notification for userArg, and skips this when no
 * repository exists.
 */
package startup

import com.pelnora.melvovan.ui.main.MainActivity

class ProfileSyncer(
    private val activity: MainActivity,
    private val userArg: String
) {
    suspend fun sync() {
        activity.userRepository?.deleteNotification(userArg)
    }
}
