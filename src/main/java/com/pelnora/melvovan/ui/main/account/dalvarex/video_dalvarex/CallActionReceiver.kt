/*
 * Handles the answer and decline broadcasts for an incoming video call. Each onReceive first
 * injects ApiService from the application's AppComponent and then reads the call extras. An answer
 * reports ACCEPTED for the room, cancels the call notification and starts MainActivity in a new
 * task with the caller details. A decline reports DECLINED and cancels the notification. Intents
 * without a call_action extra, or with any other action, are ignored.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.api.ApiService
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import app.di.AppComponent
import app.network.error.NotificationHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var userRepository: ApiService

    // Retries every 100 ms until injection has provided the repository
    private fun reportCallAction(roomName: String, action: String) {
        // A new scope is made on each call, so the posting work is not tied to the receiver and
        // keeps running after onReceive returns.
        CoroutineScope(Dispatchers.IO).launch {
            if (::userRepository.isInitialized) {
                userRepository.postMessage(roomName, action)
            } else {
                delay(100)
                reportCallAction(roomName, action)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as MelvovanApplication).serviceLazy.value
                as AppComponent)
            .inject(this@CallActionReceiver)
        if (intent.hasExtra("call_action")) {
            // Missing extras become empty strings, so a broadcast with no room_name still reports,
            // with an empty room name.
            val action = intent.getStringExtra("call_action") ?: ""
            val roomName = intent.getStringExtra("room_name") ?: ""
            val callerName = intent.getStringExtra("caller_name")
            val callerImgUrl = intent.getStringExtra("caller_photo")
            if (action == "answer_call") {
                reportCallAction(roomName, "ACCEPTED")
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(NotificationHelper.VIDEO_CALL_NOTIFICATION_ID)  // Dismiss notification

                // Open MainActivity
                val mainIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra("call_action", action)
                    putExtra("room_name", roomName)
                    putExtra("caller_name", callerName)
                    putExtra("caller_photo", callerImgUrl)
                    // MainActivity acts on the call only for the signed-in user the push was for.
                    putExtra("userId", intent.getStringExtra("userId"))
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(mainIntent)
            } else if (action == "decline_call") {
                reportCallAction(roomName, "DECLINED")
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(NotificationHelper.VIDEO_CALL_NOTIFICATION_ID)  // Dismiss notification
            }
        }
    }
}
