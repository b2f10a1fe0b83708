package messaging

import android.app.Activity
import android.widget.Toast

/** Short notices shown over an activity. */
object MessageHelper {
    fun forActivity(activity: Activity) = ActivityMessages(activity)

    class ActivityMessages(private val activity: Activity) {
        /** Shows [messageId]; [title] (when given) leads the text; [action] runs right after it is shown. */
        fun show(messageId: Int, title: String?, action: (() -> Unit)?) {
            val text = activity.getString(messageId)
            Toast.makeText(activity, if (title != null) "$title: $text" else text, Toast.LENGTH_SHORT).show()
            action?.invoke()
        }
    }
}
