package app.messages

import android.app.Activity
import android.content.Intent
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity

/** The message icon of a screen's toolbar: opens the message center. */
object MessageHelper {
    fun switchToMessageClicked(activity: Activity) =
        activity.startActivity(Intent(activity, MessageCenterActivity::class.java))
}
