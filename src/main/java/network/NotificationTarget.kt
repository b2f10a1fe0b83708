package network

import android.content.Context
import app.network.error.openNotificationTarget as openTarget

/** Opens the screen a push notification of this type points at (see AppHelpers). */
fun openNotificationTarget(context: Context, type: String, id: String?, assigned: Boolean) =
    context.openTarget(type, id, assigned)
