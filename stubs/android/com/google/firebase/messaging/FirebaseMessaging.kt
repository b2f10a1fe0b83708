// Stands in for firebase-messaging (FirebaseMessaging, FirebaseMessagingService, RemoteMessage),
// whose token and messages come through the Google Play services app and so cannot work here.
// The registration token is made once per install and kept, as FCM keeps it, and a new one is
// handed to the app's messaging service (onNewToken). A push message reaches the service as FCM
// delivers it: an Intent with action com.google.firebase.MESSAGING_EVENT whose string extras are
// the message data, which a test starts the service with.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    val token: Task<String>
        get() {
            val store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            store.getString("token", null)?.let { return Tasks.forResult(it) }
            val token = UUID.randomUUID().toString()
            store.edit().putString("token", token).apply()
            val service = context.packageManager.queryIntentServices(
                Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName), 0
            ).firstOrNull()?.serviceInfo
            if (service != null) {
                context.startService(
                    Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClassName(service.packageName, service.name).putExtra("token", token)
                )
            }
            return Tasks.forResult(token)
        }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}

/** A push message: its data are the delivering Intent's string extras, less FCM's own keys. */
class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in listOf("from", "message_type", "collapse_key") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
}

open class FirebaseMessagingService : Service() {
    // Like the served class, the callbacks do nothing unless overridden.
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    /** Messages and tokens are handed over on the service's main thread, then the service stops. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let(::onNewToken)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        internal const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
