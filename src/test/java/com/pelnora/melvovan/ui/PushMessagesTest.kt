/*
 * Drives the app's Firebase messaging service with data messages, then checks the notifications it
 * posts and what acting on them does to Backend.state. Each test calls push, which starts the
 * manifest's content providers, resets the Backend, signs nurse-1 in through the preference store
 * and delivers the message. The notifications and request getters then read the results back.
 * Notification buttons start NotificationTransparentActivity; the tests build it from the recorded
 * intent and use AppLauncher.waitFor until the Backend change and the activity finishing both show
 * up.
 */
package com.pelnora.melvovan.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import backend.Backend
import com.google.firebase.messaging.FirebaseMessagingService
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.AppProcess
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages as FCM delivers them, and acting on them from the notification. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * These are getters, not stored fields, so each read looks up the current application and its
     * component afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication
    private val preferences get() = app.serviceLazy.value.preferenceStoreProvider.get()
    /**
     * Lists every notification posted and not yet cancelled, read from Robolectric's shadow of the
     * notification manager. An empty list means all were removed.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Signs nurse-1 in, then delivers a data message with [data] to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        // Providers start first, so the app's WorkManager is created for this run and any left by
        // an earlier test is forgotten.
        AppProcess.startProviders()
        Backend.start()
        // Start and reset run on every push, so a test that pushes twice resets the Backend
        // between its two messages.
        Backend.reset()
        // User id nurse-1 matches the user_id that most of the pushed messages carry.
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        // Each extra on the messaging-event intent becomes one key of the message's data.
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        // Calling create and then startCommand runs the service once, as one delivery would.
        // Idling the main looper lets the work it posted finish before notifications are read.
        Robolectric.buildService(MelvovanFCMService::class.java, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the text of every TextView under v, depth first. Unlike AppLauncher.visibleTexts it
     * does not check visibility, so views of a notification layout that sits in no window still
     * count.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    /**
     * Returns the notification's title, then its text, skipping either one if missing; a
     * notification with only a title gives a one-item list.
     */
    private fun texts(n: Notification) = listOfNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT)).map { it.toString() }

    /** The expanded notification of a push asking nurse-1 to work shift request sr-1. */
    private fun shiftRequestNotification(): View {
        // Both applicant_id and type_id carry sr-1, the id that request looks up afterwards.
        push("type" to "SHIFT_REQUEST", "id" to "note-1", "type_id" to "sr-1", "applicant_id" to "sr-1", "user_id" to "nurse-1",
            "title" to "New shift request", "body" to "Lakeside Care Center asked you to work Day shift - Long term care.")
        // single fails unless exactly one notification was posted. Applying the expanded layout
        // into a bare FrameLayout inflates real views whose buttons can be clicked.
        return notifications.single().bigContentView.apply(app, FrameLayout(app))
    }

    /**
     * Re-read from Backend.state on every access, so waits see status changes. single fails unless
     * exactly one shift request has id sr-1.
     */
    private val request get() = Backend.state["shift_requests"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "sr-1" }

    @Test
    fun acceptingAShiftRequestFromItsNotification() {
        val shown = shiftRequestNotification()
        assertTrue(texts(shown).toString(), texts(shown).containsAll(listOf("New shift request", app.getString(R.string.accept), app.getString(R.string.decline))))
        // Robolectric only records the activity that Accept starts, so the test builds
        // NotificationTransparentActivity from that recorded intent.
        shown.findViewById<View>(R.id.notificationAcceptBtn)!!.performClick()
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(NotificationTransparentActivity::class.java.name, tapped.component!!.className)
        val screen = Robolectric.buildActivity(NotificationTransparentActivity::class.java, tapped).setup().get()
        // The wait covers both the Backend status and the activity finishing. The asserts that
        // follow show which one did not happen within 20 s.
        AppLauncher.waitFor { request["status"].asString == "ACCEPTED" && screen.isFinishing }
        assertEquals("ACCEPTED", request["status"].asString)
        assertTrue(notifications.isEmpty())
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aShiftRequestAnsweredElsewhereClosesQuietly() {
        val shown = shiftRequestNotification()
        // Marks the request ACCEPTED in Backend.state before the Decline tap. Decline must then
        // leave the status as it is, finish the activity and start nothing.
        request.addProperty("status", "ACCEPTED")
        shown.findViewById<View>(R.id.notificationDeclineBtn)!!.performClick()
        val screen = Robolectric.buildActivity(NotificationTransparentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppLauncher.waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("ACCEPTED", request["status"].asString)
        // nextStartedActivity gives null once its queue is empty. The transparent activity was
        // already taken from the queue, so this proves nothing else was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun answeringAVideoCallFromItsNotification() {
        push("type" to "VIDEO_CALL", "type_id" to "room-4", "name" to "Dana Hill", "action" to "RINGING", "user_id" to "nurse-1")
        val call = notifications.single()
        assertEquals(listOf("Dana Hill", app.getString(R.string.incoming_video_call)), texts(call))
        assertEquals(app.getString(R.string.answer), call.actions[0].title.toString())
        // send fires the Answer action's PendingIntent as a tap would. status reads the first
        // video_calls record, or null while there is none.
        call.actions[0].actionIntent.send()
        val status = { Backend.state["video_calls"].asJsonArray.firstOrNull()?.asJsonObject?.get("status")?.asString }
        AppLauncher.waitFor { status() == "ACCEPTED" }
        assertEquals("ACCEPTED", status())
        assertTrue(notifications.isEmpty())
        val opened = shadowOf(app).nextStartedActivity
        // Comparing pairs lets one assert check both the started class and its call_action extra.
        assertEquals(MainActivity::class.java.name to "answer_call", opened.component!!.className to opened.getStringExtra("call_action"))
        Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        AppLauncher.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // MainActivity may start several activities. This drains the queue until the video room
        // screen turns up, and its room_name must be the pushed type_id.
        val room = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == VideoDalvarexActivity::class.java.name }
        assertEquals("room-4", room?.getStringExtra("room_name"))
    }

    /** The caller hangs up before the nurse answers; the call stops ringing and its message stays. */
    @Test
    fun aCancelledVideoCallStopsRinging() {
        push("type" to "VIDEO_CALL", "type_id" to "room-4", "name" to "Dana Hill", "action" to "RINGING", "user_id" to "nurse-1")
        assertEquals(app.getString(R.string.answer), notifications.single().actions[0].title.toString())
        // The cancel message goes straight to the service instead of through push, so the Backend
        // and the sign-in from the first message stay as they were.
        val cancelled = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "VIDEO_CALL").putExtra("type_id", "room-4")
            .putExtra("action", "CANCELLED").putExtra("user_id", "nurse-1").putExtra("title", "Missed video call").putExtra("body", "Dana Hill called you.")
        Robolectric.buildService(MelvovanFCMService::class.java, cancelled).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The same single notification must remain, now with the missed-call title and body and no
        // Answer action.
        assertEquals(listOf(listOf("Missed video call", "Dana Hill called you.")), notifications.map { texts(it) })
        assertTrue(notifications.single().actions.isNullOrEmpty())
    }

    @Test
    fun clockingInFromTheReminderStartsTheShiftTimer() {
        push("type" to "CLOCK_IN_REMINDER", "id" to "note-3", "type_id" to "shift-1", "user_id" to "nurse-1", "title" to "Your shift starts soon", "body" to "Clock in at Lakeside Care Center.")
        // Shift-1 is set as started an hour ago and the device is placed at these coordinates,
        // with location granted, before Clock in is tapped.
        SignedInNurse.startedAnHourAgo("shift-1")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        SignedInNurse.moveTo(40.742, -73.974)
        // Notification actions sign with the token the app keeps from the nurse's last in-app shift action.
        preferences.setNotificationAuthToken(preferences.getAuthToken())
        val shown = notifications.single().bigContentView.apply(app, FrameLayout(app))
        assertTrue(texts(shown).toString(), app.getString(R.string.clock_in) in texts(shown))
        shown.findViewById<View>(R.id.notificationActionTv)!!.performClick()
        Robolectric.buildActivity(NotificationTransparentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        try {
            // Waits for a notification posted under id 164, which must show Shift in progress and
            // a chronometer whose start lies within the last minute.
            AppLauncher.waitFor { manager.getNotification(164) != null }
            assertEquals("ONGOING", SignedInNurse.status("shift-1"))
            val timer = manager.getNotification(164)!!
            assertEquals(listOf("Shift in progress"), texts(timer).take(1))
            assertTrue(timer.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER) && System.currentTimeMillis() - timer.`when` in 0..60_000)
        } finally {
            // LiveNotificationWorker.stop runs even when an assert above fails.
            LiveNotificationWorker.stop(app)
        }
    }

    @Test
    fun chatMessagesForTheOpenChatStayQuietOthersShow() {
        // No chat is marked open yet, so the CH1 message must show.
        push("type" to "MESSAGE_CENTER", "type_id" to "CH1", "title" to "Lakeside Care Center", "body" to "See you at 7.")
        assertEquals(listOf("Lakeside Care Center", "See you at 7."), texts(notifications.single()))
        // commit writes synchronously, so the service sees MessageCenterActivity open on CH2
        // before the CH2 message arrives. The count must therefore stay at 1.
        preferences.getPreferences().edit().putString("current_activity", MessageCenterActivity::class.java.name).putString("current_sid", "CH2").commit()
        push("type" to "MESSAGE_CENTER", "type_id" to "CH2", "title" to "Lakeside Care Center", "body" to "Thanks!")
        assertEquals(1, notifications.size)
    }

    @Test
    fun aSessionEndedElsewhereSignsOut() {
        // AUTH_SESSION carries no other data. The app must drop its token and call logout, leaving
        // the Backend with no token issued.
        push("type" to "AUTH_SESSION")
        AppLauncher.waitFor { preferences.getAuthToken() == null }
        assertEquals(null, preferences.getAuthToken())
        assertTrue(Backend.log.toString(), "POST nurse/auth/logout" in Backend.log && Backend.tokens.isEmpty())
    }
}
