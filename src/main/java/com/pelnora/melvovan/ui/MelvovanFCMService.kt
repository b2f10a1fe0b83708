/*
 * Turns incoming Firebase data messages into the app's notifications and session actions, and
 * passes refreshed device tokens to a saver. Each message's data map is read once, and its "type"
 * value picks one of several paths: video calls, shift reminders and shift requests with custom
 * action buttons, message-center chats, session ends, and a generic fallback. Video calls and
 * generic messages are handed to NotificationHelper, while shift reminders are built here with
 * RemoteViews. The injected preferences and ApiService must be set in onCreate before any message
 * is handled.
 */
package com.pelnora.melvovan.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.notification.DeviceTokenSaver
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import app.network.error.NotificationHelper

/**
 * Firebase creates this service, calls onCreate once, then calls onMessageReceived for each data
 * message and onNewToken when the registration token changes.
 */
class MelvovanFCMService : FirebaseMessagingService() {

    /**
     * Read for the open screen and chat id on message-center messages, and for the stored auth
     * token on session messages.
     */
    @Inject
    lateinit var preferences: PreferenceStore

    /**
     * Its logout is called when an AUTH_SESSION message arrives and a token is stored.
     */
    @Inject
    lateinit var userRepository: ApiService

    override fun onMessageReceived(message: RemoteMessage) {

        // Only the data payload is read, and every field below is looked up in it by key.
        val messageBody = message.data

        val clickAction = messageBody["click_action"]
        val notificationId = messageBody["id"]
        val notificationMessage = messageBody["body"]
        val notificationTitle = messageBody["title"]
        val notificationType = messageBody["type"]
        val typeId = messageBody["type_id"]
        // A value that is not a number makes toInt throw here, before any branch runs, so nothing
        // is shown for that message.
        val notificationCount = messageBody["notification_count"]?.toInt()
        val notificationPhoto = messageBody["photo"]
        val notificationName = messageBody["name"]
        // These fields default to empty strings so they can go straight into intent extras without
        // null checks.
        val action = messageBody["action"] ?: ""
        // toBoolean is true only for "true" in any letter case; a missing or other value gives
        // false.
        val shiftAssigned = messageBody["shift_assigned"]?.toBoolean() ?: false
        val timeZone = messageBody["timezone"] ?: ""
        val mealTime = messageBody["meal_time"] ?: ""
        val shiftEnd = messageBody["shift_end"] ?: ""
        val shiftStart = messageBody["shift_start"] ?: ""
        val applicantId = messageBody["applicant_id"] ?: ""
        val userId = messageBody["user_id"] ?: ""

        Log.d("FCM_NOTIFICATION_TYPE", "onMessageReceived:type: $notificationType ")
        // A null or unknown type goes to the else branch and gets the generic notification.
        when (notificationType) {
            "VIDEO_CALL" -> {
                // A cancelled call replaces the incoming-call UI with a plain notification built
                // with isCancelled set to true.
                if (action == "CANCELLED") {
                    showNotifications(
                        notificationTitle,
                        notificationMessage,
                        notificationId,
                        clickAction,
                        notificationType,
                        typeId, notificationCount, null, userId, true
                    )
                    return
                }
                if (notificationPhoto != null){

                    // The caller's photo is loaded off the main thread, so the call notification
                    // is posted only when Glide calls one of the two callbacks below.
                    Glide.with(this)
                        .asBitmap()
                        .load(notificationPhoto)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                NotificationHelper.showVideoCallNotification(
                                    this@MelvovanFCMService,
                                    action,
                                    typeId,
                                    notificationName,
                                    resource, notificationPhoto, userId
                                )

                            }

                            // Glide calls this when the target is cleared; the call is then shown
                            // without a bitmap or photo URL.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                NotificationHelper.showVideoCallNotification(
                                    this@MelvovanFCMService,
                                    action,
                                    typeId,
                                    notificationName,
                                    null, null, userId
                                )

                            }

                        })
                }else{

                    // With no photo URL, the call notification is shown at once without an image.
                    NotificationHelper.showVideoCallNotification(
                        this,
                        action,
                        typeId,
                        notificationName,
                        null, null, userId
                    )

                }

            }
            "CLOCK_IN_REMINDER", "PENDING_SHIFT_24H_REMINDER", "PENDING_SHIFT_6H_REMINDER",
            "SHIFT_STARTING_REMINDER", "SHIFT_REQUEST" -> {

                // Each notification takes a new value from the shared counter, so reminders never
                // replace each other. That value is also the ID passed to notify below and is
                // carried as random_notification_id by every button intent.
                val notificationId2 = NotificationHelper.requestCounter.incrementAndGet()

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Channels are created before posting, because on Android 8 and later a
                // notification on a missing channel is not shown.
                NotificationHelper.createNotificationChannels(notificationManager)
                val intent =
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("notification_type", notificationType)
                        .putExtra("id", notificationId)
                        .putExtra("userId", userId)
                        .apply {
                            typeId?.let { putExtra("type_id", it) }
                            shiftAssigned?.let { putExtra("shift_assigned", it) }
                            // applicant_id is always added, and is the empty string when the
                            // payload has none.
                            putExtra("applicant_id", applicantId)
                        }
                // The notification id is used as request code so each content intent stays a
                // separate PendingIntent, because extras do not count toward Intent equality.
                val notificationPendingIntent = PendingIntent.getActivity(
                    this, notificationId2,
                    intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // The accept, decline and clock-in intents differ only in their extras, so each is
                // given its own request code below. For example, with the counter at 10, the
                // content intent gets 11, accept 12, decline 13 and clock-in 14.
                val intentAccept =
                    Intent(this, NotificationTransparentActivity::class.java)
                        .putExtra("notification_type", notificationType)
                        .putExtra("id", notificationId)
                        .putExtra("applicant_id", applicantId)
                        .putExtra("shift_request_action", "accept")
                        .putExtra("random_notification_id", notificationId2)
                        .putExtra("userId",userId)
                // FLAG_UPDATE_CURRENT swaps in the new extras if a matching PendingIntent already
                // exists, and FLAG_IMMUTABLE stops the notification host from changing them.
                val clockInPendingIntentAccept = PendingIntent.getActivity(
                    this, NotificationHelper.requestCounter.incrementAndGet(),
                    intentAccept,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val intentDecline =
                    Intent(this, NotificationTransparentActivity::class.java)
                        .putExtra("notification_type", notificationType)
                        .putExtra("id", notificationId)
                        .putExtra("applicant_id", applicantId)
                        .putExtra("shift_request_action", "decline")
                        .putExtra("random_notification_id", notificationId2)
                        .putExtra("userId",userId)
                val clockInPendingIntentDecline = PendingIntent.getActivity(
                    this, NotificationHelper.requestCounter.incrementAndGet(),
                    intentDecline,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Clock-in sends the full shift context with a time of 0. meal_time falls back to
                // 0 when it is missing or not a number, so "abc" and "" both give 0.
                val intentClockIn =
                    Intent(this, NotificationTransparentActivity::class.java)
                        .putExtra("notification_type", notificationType)
                        .putExtra("id", notificationId)
                        .putExtra("shift_action", "clock_in")
                        .putExtra("time", 0L)
                        .putExtra("type_id", typeId)
                        .putExtra("shift_assigned", shiftAssigned)
                        .putExtra("meal_time", mealTime.toIntOrNull() ?: 0)
                        .putExtra("shift_start", shiftStart)
                        .putExtra("shift_end", shiftEnd)
                        .putExtra("timezone", timeZone)
                        .putExtra("random_notification_id", notificationId2)
                        .putExtra("userId",userId)
                val clockInPendingIntent = PendingIntent.getActivity(
                    this, NotificationHelper.requestCounter.incrementAndGet(),
                    intentClockIn,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val collapsedView: RemoteViews =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                        RemoteViews(packageName, R.layout.push_notification_small)
                    else
                        RemoteViews(packageName, R.layout.push_notification_small_lower_api)
                collapsedView.setTextViewText(R.id.notificationTitleTv, notificationTitle)
                collapsedView.setTextViewText(R.id.notificationSubTitleTv, notificationMessage)

                // Shift requests and pending-shift reminders get a layout with accept and decline
                // buttons, and the other reminder types get one with a single action.
                val expandableView: RemoteViews =
                    when (notificationType) {
                        "SHIFT_REQUEST", "PENDING_SHIFT_24H_REMINDER", "PENDING_SHIFT_6H_REMINDER"
                        -> {

                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                                RemoteViews(
                                    packageName,
                                    R.layout.shift_request_notification_expanded
                                )
                            else
                                RemoteViews(
                                    packageName,
                                    R.layout.shift_request_notification_expanded_for_lower_apis
                                )

                        }
                        else -> {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                                RemoteViews(
                                    packageName,
                                    R.layout.push_notification_expanded
                                )
                            else
                                RemoteViews(
                                    packageName,
                                    R.layout.push_notification_expanded_for_lower_apis
                                )
                        }
                    }
                expandableView.setTextViewText(R.id.notificationTitleTv, notificationTitle)
                expandableView.setTextViewText(
                    R.id.notificationSubTitleTv,
                    notificationMessage
                )

                // The button setup below must follow the layout choice above, since each branch
                // sets view IDs that only its own layout contains.
                when (notificationType) {
                    "SHIFT_REQUEST", "PENDING_SHIFT_24H_REMINDER", "PENDING_SHIFT_6H_REMINDER"
                    -> {

                        expandableView.setTextViewText(
                            R.id.notificationDeclineBtn,
                            getString(
                                R.string.decline
                            )
                        )
                        expandableView.setTextViewText(
                            R.id.notificationAcceptBtn,
                            getString(
                                R.string.accept
                            )
                        )
                        // The decline and accept buttons trigger their own PendingIntents, and
                        // tapping elsewhere on the notification opens MainActivity.
                        expandableView.setOnClickPendingIntent(
                            R.id.notificationDeclineBtn,
                            clockInPendingIntentDecline
                        )
                        expandableView.setOnClickPendingIntent(
                            R.id.notificationAcceptBtn,
                            clockInPendingIntentAccept
                        )


                    }
                    else -> {

                        // Clock-in and shift-starting reminders show one clock-in action instead
                        // of accept and decline.
                        expandableView.setTextViewText(
                            R.id.notificationActionTv,
                            getString(R.string.clock_in)
                        )
                        expandableView.setOnClickPendingIntent(
                            R.id.notificationActionTv,
                            clockInPendingIntent
                        )

                    }
                }


                // Every reminder type is posted on the "meal_break_notification_channel" channel
                // with low priority, and auto-cancel removes it once the body is tapped.
                val notificationBuilder =
                    NotificationCompat.Builder(this, "meal_break_notification_channel")
                        .apply {
                            setCustomContentView(collapsedView)
                            setCustomBigContentView(expandableView)

                        }
                        .setSmallIcon(R.drawable.notification_icon)
                        .setColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorOverlap
                            )
                        )
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setContentIntent(notificationPendingIntent)
                        .setShowWhen(false)
                        .setAutoCancel(true)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setTicker("Shift Timer is Running")
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)

                val notification = notificationBuilder.build()
                // The counter value from the start of this branch is the post ID, and the button
                // intents carry the same value under random_notification_id.
                notificationManager.notify(notificationId2, notification)

            }
            "MESSAGE_CENTER" -> {
                // These two preference values say which activity and chat id are on screen now.
                val currentActivity =
                    preferences.getPreferences().getString("current_activity", null)
                val currentSid = preferences.getPreferences().getString("current_sid", null)
                // The notification is skipped only when the message-center screen is open on the
                // same chat as typeId. For example, with current_sid "abc", a message with type_id
                // "abc" is dropped and one with "xyz" is shown. A null in either preference always
                // lets it through.
                if (currentActivity != MessageCenterActivity::class.java.name || currentSid != typeId
                ) {
                    showNotifications(
                        notificationTitle,
                        notificationMessage,
                        notificationId,
                        clickAction,
                        notificationType,
                        typeId, notificationCount, null, userId,
                        false
                    )
                }
            }
            "AUTH_SESSION" -> {
                // Scheduled live notifications are cancelled whether or not a logout follows.
                LiveNotificationWorker.NotificationScheduler.cancel(applicationContext)
                // log out only when injected and a session token is stored
                if (::userRepository.isInitialized && preferences.getAuthToken() != null) {
                    // Logout runs in a new IO coroutine scope that nothing holds or cancels, so
                    // the call may outlive this message.
                    CoroutineScope(Dispatchers.IO).launch { userRepository.logout() }
                }
            }

            else -> {

                // Only this branch passes shiftAssigned; the video-call and message-center paths
                // pass null for it.
                showNotifications(
                    notificationTitle, notificationMessage,
                    notificationId, clickAction, notificationType, typeId, notificationCount, shiftAssigned, userId,
                    false
                )

            }
        }


    }

    /**
     * Firebase calls this when the registration token is new or rotated. Saving runs in an IO
     * coroutine so onNewToken returns without waiting.
     */
    override fun onNewToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            DeviceTokenSaver(this@MelvovanFCMService, token).save()
        }
    }

    /**
     * Passes the parsed fields by name to NotificationHelper.showNotification, which builds and
     * posts the notification. isCancelled is true only on the cancelled-video-call path.
     */
    private fun showNotifications(
        notificationTitle: String?, notificationMessage: String?,
        notificationId: String?, clickAction: String?, notificationType: String?,
        typeId: String?, notificationCount: Int?, shiftAssigned: Boolean?, userId: String?, isCancelled: Boolean
    ) {

        NotificationHelper.showNotification(
            context = this,
            notificationTitle = notificationTitle,
            notificationMessage = notificationMessage,
            notificationId = notificationId,
            clickAction = clickAction,
            notificationType = notificationType,
            typeId = typeId,
            notificationCount = notificationCount,
            shiftAssigned = shiftAssigned,
            userId = userId,
            isCancelled = isCancelled
        )

    }

    override fun onCreate() {
        // Injection must come before any message is handled, since preferences is read without an
        // isInitialized check.
        val appComponent = (application as MelvovanApplication).appComponent
        appComponent.injectFcmService(this)
        super.onCreate()

    }

}
