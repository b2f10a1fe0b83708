/*
 * Robolectric tests of a video call, from the incoming push to the room, using the fake Backend
 * and the Twilio Video SDK. ringing signs in nurse-1 with a front camera and granted camera and
 * microphone permissions. It feeds a VIDEO_CALL RINGING push to MelvovanFCMService and opens
 * MainActivity from the posted notification's intent, keeping it in main. It then builds the
 * CallThumbnailActivity that MainActivity starts. Tests answer or decline there and follow new
 * activities with started. They check the room-9 entry in the backend's video_calls and, through a
 * caller connected with its own Room.Listener, whether the nurse joined and left.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import backend.Backend
import com.google.gson.JsonObject
import com.melvovan.nurseapp.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.AppProcess
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.MelvovanFCMService
import com.pelnora.melvovan.ui.main.MainActivity
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** The incoming-call screen (from the call notification), answering or declining it, and the video room. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication
    /**
     * Records what the caller's listener saw; the tests compare it with exact sequences.
     */
    private val callerEvents = mutableListOf<String>()
    /**
     * Set inside ringing. One test later delivers newIntent to it, and another destroys it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** A signed-in nurse with a front camera gets a VIDEO_CALL push and taps its notification. */
    private fun ringing(): CallThumbnailActivity {
        AppProcess.startProviders()
        Backend.start()
        Backend.reset()
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        // Camera id 0 faces front. The caller's CameraCapturer in the answer test also opens id
        // "0".
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The push names room-9 as type_id, the caller's name, the RINGING action and nurse-1.
        // startCommand delivers it to the service as an incoming message.
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "VIDEO_CALL").putExtra("type_id", "room-9")
            .putExtra("name", "Dana Hill").putExtra("action", "RINGING").putExtra("user_id", "nurse-1")
        Robolectric.buildService(MelvovanFCMService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // single fails unless exactly one notification was posted. savedIntent is the intent held
        // by its PendingIntent, which is what a tap would start.
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // MainActivity is built from the tapped intent, and started skips whatever it started
        // before the first CallThumbnailActivity.
        return Robolectric.buildActivity(CallThumbnailActivity::class.java, started(Robolectric.buildActivity(MainActivity::class.java, tapped).also { main = it }.setup().get(), CallThumbnailActivity::class.java)).setup().get()
    }

    /** The next activity the app started that is a [type], as Android would start it. */
    private fun started(from: Activity, type: Class<*>): Intent {
        // Pops started intents in order and discards those of other classes. Once the queue is
        // empty it fails, naming the type it was looking for.
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: error("no ${type.simpleName} started")
            if (intent.component?.className == type.name) return intent
        }
    }

    /**
     * Returns null when the backend holds no call with id room-9, and status() is then null too.
     */
    private fun call(): JsonObject? = Backend.state["video_calls"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == "room-9" }
    private fun status() = call()?.get("status")?.asString

    @Test
    fun answeringJoinsTheCallerAndHangingUpLeavesTheRoom() {
        val ring = ringing()
        // The caller joins room-9 with its own camera track before the nurse answers, and records
        // when the nurse joins and leaves.
        Video.connect(app, ConnectOptions.Builder("dana.hill").roomName("room-9")
            .videoTracks(listOf(LocalVideoTrack.create(app, true, CameraCapturer(app, "0")))).build(), object : Room.Listener {
            override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) { callerEvents += "joined" }
            override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) { callerEvents += "left" }
        })
        assertTrue("Dana Hill" in AppLauncher.visibleTexts(ring.window.decorView))
        ring.findViewById<View>(R.id.pickCallBtn)!!.performClick()
        // Answering finishes the ringing screen at once and must mark the call ACCEPTED in the
        // backend.
        assertTrue(ring.isFinishing)
        AppLauncher.waitFor { status() == "ACCEPTED" }
        assertEquals("ACCEPTED", status())
        // MainActivity (singleTop) is on top again once the ringing screen is gone.
        main.newIntent(started(ring, MainActivity::class.java))
        // The wait covers both the caller seeing the nurse join and the details layout no longer
        // being shown.
        val video = Robolectric.buildActivity(VideoDalvarexActivity::class.java, started(main.get(), VideoDalvarexActivity::class.java)).setup().get()
        AppLauncher.waitFor { "joined" in callerEvents && !video.binding.detailsLayout.isShown }
        assertFalse(video.binding.detailsLayout.isShown)
        // Video off disables the local track and shows the placeholder. Mic off disables the audio
        // track. Ending the call makes the caller see the nurse leave, so the events are exactly
        // joined then left.
        video.binding.toggleVideoButton.performClick()
        assertFalse(video.localVideoTrack!!.isEnabled)
        assertTrue(video.binding.myVideoPlaceholder.isShown)
        video.binding.toggleMicButton.performClick()
        assertFalse(video.localAudioTrack!!.isEnabled)
        video.binding.endCallButton.performClick()
        AppLauncher.waitFor { "left" in callerEvents }
        assertEquals(listOf("joined", "left"), callerEvents)
        assertTrue(video.isFinishing)
    }

    @Test
    fun answeringAfterTheMainScreenIsGoneOpensTheCall() {
        val ring = ringing()
        // With the main screen destroyed, answering starts a new MainActivity, which must in turn
        // start the video screen with room_name room-9.
        main.pause().stop().destroy()
        ring.findViewById<View>(R.id.pickCallBtn)!!.performClick()
        val reopened = Robolectric.buildActivity(MainActivity::class.java, started(ring, MainActivity::class.java)).setup().get()
        assertEquals("room-9", started(reopened, VideoDalvarexActivity::class.java).getStringExtra("room_name"))
    }

    @Test
    fun decliningReportsItAndOpensNothing() {
        val ring = ringing()
        // Declining must mark the call DECLINED. After idling, nothing has been started from the
        // ringing screen.
        ring.findViewById<View>(R.id.endCallBtn)!!.performClick()
        AppLauncher.waitFor { status() == "DECLINED" }
        assertEquals("DECLINED", status())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(ring).nextStartedActivity)
    }

    @Test
    fun anExpiredSessionShowsItsDialogInsteadOfTheCall() {
        // There is no ringing step here, and the token was not obtained from Backend.issue.
        // Answering directly must show the session-expired dialog and leave no room-9 record in
        // the backend.
        Backend.start()
        Backend.reset()
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken("tok-expired")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val answer = Intent(app, VideoDalvarexActivity::class.java).putExtra("call_action", "answer_call").putExtra("room_name", "room-9")
        Robolectric.buildActivity(VideoDalvarexActivity::class.java, answer).setup()
        AppLauncher.waitFor { ShadowDialog.getLatestDialog() != null }
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), app.getString(R.string.session_expire) in texts)
        assertEquals(null, call())
    }

    @Test
    fun theCallerHangingUpClosesTheCall() {
        ringing()
        // The caller connects without local tracks, and the nurse answers straight from an intent
        // without the ringing screen. Once the caller disconnects, the video screen must finish
        // and clear its room.
        val caller = Video.connect(app, ConnectOptions.Builder("dana.hill").roomName("room-9").build(), object : Room.Listener {
            override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) { callerEvents += "joined" }
        })
        val answer = Intent(app, VideoDalvarexActivity::class.java).putExtra("call_action", "answer_call").putExtra("room_name", "room-9")
        val video = Robolectric.buildActivity(VideoDalvarexActivity::class.java, answer).setup().get()
        AppLauncher.waitFor { "joined" in callerEvents }
        assertFalse(video.isFinishing)
        caller.disconnect()
        AppLauncher.waitFor { video.isFinishing }
        assertTrue(video.isFinishing && video.room == null)
    }
}
