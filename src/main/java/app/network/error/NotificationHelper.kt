/*
 * Posts three kinds of notification: stacked push messages on the general channel, a single
 * incoming-call notification that later posts replace, and the ongoing shift notification, which
 * is only built and returned for the caller to show. Each poster registers the channels first,
 * then wraps a MainActivity intent from mainIntent in a PendingIntent from activityIntent. Push
 * messages draw both their notification id and their request code from the shared counter. The
 * call always uses the fixed call id, so a new call replaces the old one and a cancelled-call
 * message can remove it.
 */
package app.network.error

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.CallActionReceiver
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds and posts the app's notifications. The channels are registered once per process start by
 * MelvovanApplication, and again by the FCM service before it posts.
 */
object NotificationHelper {

    /**
     * Ids of the two plain channels; showNotification posts on the general one, while the reminder
     * channel is only registered here.
     */
    const val GENERAL_CHANNEL_ID = "general_notification_channel"
    const val REMINDER_CHANNEL_ID = "meal_break_notification_channel"

    /** The incoming-call notification id; CallActionReceiver cancels this same id. */
    const val VIDEO_CALL_NOTIFICATION_ID = 101

    /** Shared source of post ids, so messages stack instead of replacing each other. */
    @JvmField
    val requestCounter = AtomicInteger()

    /**
     * Registers all four channels in one call; registering an id that already exists keeps the
     * user's settings for that channel, so the posters can safely call this before every post.
     */
    @JvmStatic
    fun createNotificationChannels(notificationManager: NotificationManager) {
        val videoCallChannel = VideoCallChannelFactory.createVideoCallChannel()
        // Vibration, sound and lockscreen settings go on before registration, because a channel's
        // behaviour is fixed once the system holds it.
        VibrationChannelConfigurer.configureVibration(videoCallChannel)
        LockscreenVisibilityConfigurer.hideOnLockscreen(videoCallChannel)
        val liveChannel = LiveChannelFactory.createLiveChannel()
        // The live channel is silenced so that updates to the ongoing shift notification make no
        // sound.
        SilentSoundConfigurer.silenceSound(liveChannel)
        LockscreenVisibilityConfigurer.hideOnLockscreen(liveChannel)
        notificationManager.createNotificationChannels(
            listOf(
                NotificationChannel(GENERAL_CHANNEL_ID, "General Notifications", NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel(REMINDER_CHANNEL_ID, "Shift Reminders", NotificationManager.IMPORTANCE_DEFAULT),
                videoCallChannel,
                liveChannel
            )
        )
    }

    /**
     * Base tap intent: CLEAR_TOP reuses a running MainActivity by clearing the activities above
     * it, and the extras tell it which item to open.
     */
    private fun mainIntent(context: Context, notificationType: String?, id: String?, typeId: String?, userId: String?) =
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notification_type", notificationType)
            .putExtra("id", id)
            .putExtra("type_id", typeId)
            .putExtra("userId", userId)

    /**
     * FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same request
     * code and an equal intent, so callers pass distinct codes when each notification must keep
     * its own extras; a mutability flag is required on Android 12 and above.
     */
    private fun activityIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Posts a push message; each message gets its own id so they stack. A cancelled call adds no tap action and stops ringing. */
    fun showNotification(
        context: Context, notificationTitle: String?, notificationMessage: String?,
        notificationId: String?, clickAction: String?, notificationType: String?,
        typeId: String?, notificationCount: Int?, shiftAssigned: Boolean?, userId: String?, isCancelled: Boolean
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannels(notificationManager)
        // The counter starts at 0, so the first message gets id 1 and the next gets 2. Using this
        // value as both the notify id and the request code keeps every message and its tap extras
        // separate.
        val postId = requestCounter.incrementAndGet()
        val builder = NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.colorOverlap))
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        // The badge number is set only when a count is given; null leaves the default.
        notificationCount?.let { builder.setNumber(it) }
        // A cancelled-call message is still posted, but it has no tap action, and the ringing call
        // notification is removed first.
        if (!isCancelled) {
            val intent = mainIntent(context, notificationType, notificationId, typeId, userId)
                .putExtra("click_action", clickAction)
                .putExtra("shift_assigned", shiftAssigned ?: false)
                .putExtra("random_notification_id", postId)
            builder.setContentIntent(activityIntent(context, postId, intent))
        } else {
            // The call was cancelled: its ringing notification goes.
            notificationManager.cancel(VIDEO_CALL_NOTIFICATION_ID)
        }
        // Both branches post under postId, so a message never replaces an earlier one.
        notificationManager.notify(postId, builder.build())
    }

    /**
     * Posts the incoming video call with Answer and Decline actions; both go to CallActionReceiver
     * with the room (typeId) and the caller, which reports the choice and dismisses this notification.
     */
    fun showVideoCallNotification(
        context: Context, action: String, typeId: String?, callerName: String?,
        callerPhoto: Bitmap?, callerPhotoUrl: String?, userId: String
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannels(notificationManager)
        // Answer and Decline use request codes 1 and 2, so each broadcast keeps its own
        // call_action extra instead of one overwriting the other.
        fun callAction(callAction: String, requestCode: Int) = PendingIntent.getBroadcast(
            context, requestCode,
            Intent(context, CallActionReceiver::class.java)
                .putExtra("call_action", callAction)
                .putExtra("room_name", typeId)
                .putExtra("caller_name", callerName)
                .putExtra("caller_photo", callerPhotoUrl)
                .putExtra("userId", userId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // No "id" extra: MainActivity opens the ringing screen only for a VIDEO_CALL without one.
        val openIntent = mainIntent(context, "VIDEO_CALL", typeId, typeId, userId).apply { removeExtra("id") }
            .putExtra("room_name", typeId)
            .putExtra("caller_name", callerName)
            .putExtra("caller_photo", callerPhotoUrl)
        // The channel id is a literal and must name a registered channel, or the call is not shown
        // on Android 8 and above. Ongoing stops the call from being swiped away, while auto-cancel
        // still removes it on tap. The tap and full-screen intents use codes 101 and 102, so they
        // stay separate PendingIntents.
        val builder = NotificationCompat.Builder(context, "video_call_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(callerName)
            .setContentText(context.getString(R.string.incoming_video_call))
            .setLargeIcon(callerPhoto)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setAutoCancel(true)
            .setContentIntent(activityIntent(context, VIDEO_CALL_NOTIFICATION_ID, openIntent))
            .setFullScreenIntent(activityIntent(context, VIDEO_CALL_NOTIFICATION_ID + 1, openIntent), true)
            .addAction(0, context.getString(R.string.answer), callAction("answer_call", 1))
            .addAction(0, context.getString(R.string.decline), callAction("decline_call", 2))
        // With a fixed id, a new call replaces the one showing, and other code can cancel the call
        // by this id.
        notificationManager.notify(VIDEO_CALL_NOTIFICATION_ID, builder.build())
    }

    /**
     * The ongoing shift notification the live worker shows in the foreground. The chronometer shows
     * timerStartFrom (ms already elapsed) and counts on; tapping opens the shift in MainActivity.
     */
    fun buildLiveNotification(
        context: Context, id: String?, typeId: String?, notificationType: String?, shiftAssigned: Boolean,
        shiftTitle: String?, shiftTime: String?, timerStartFrom: Long, shiftTimer: Long, shiftMealTimer: Long,
        shiftAction: String?, isOvertime: Boolean, nurseId: String?
    ): android.app.Notification {
        // nurseId is carried in the userId extra, and the shift state travels as extras.
        val intent = mainIntent(context, notificationType, id, typeId, nurseId)
            .putExtra("shift_assigned", shiftAssigned)
            .putExtra("shift_action", shiftAction)
            .putExtra("shift_timer", shiftTimer)
            .putExtra("shift_meal_timer", shiftMealTimer)
        // The chronometer start is worked back from the elapsed time: with timerStartFrom 90000,
        // it starts at 01:30 and counts up. The fixed request code 164 means each rebuild updates
        // the one PendingIntent with the newest extras.
        return NotificationCompat.Builder(context, "live_notification_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ContextCompat.getColor(context, if (isOvertime) R.color.red else R.color.colorOverlap))
            .setContentTitle(shiftTitle)
            .setContentText(shiftTime)
            .setUsesChronometer(true)
            .setWhen(System.currentTimeMillis() - timerStartFrom)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(activityIntent(context, 164, intent))
            .build()
    }
}
