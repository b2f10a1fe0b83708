/*
 * When invoked, MessageHelper shows the message with id messageId for the activity, with null for
 * both remaining arguments.
 */
package app.profilesetup

import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import messaging.MessageHelper

class RetryRequestAction(
    private val activity: UserProfileSetUpActivity,
    private val messageId: Int
) : Function0<Unit> {
    override fun invoke() {
        MessageHelper.forActivity(activity).show(messageId, null, null)
    }
}
