package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.ui.callbacks.SessionErrorHandler
import app.ui.callbacks.TokenReceivedHandler
import app.ui.callbacks.VideoTokenViewModel
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException

/**
 * The video-call room. MainActivity opens it when a call is answered, with the extras call_action,
 * room_name, caller_name and caller_photo. The room name is the id the call token is fetched for;
 * TokenReceivedHandler then connects to the room with the local tracks.
 */
class VideoDalvarexActivity : BaseActivity() {

    private lateinit var factory: ViewModelProvider.Factory
    val viewModel: VideoTokenViewModel by viewModels { factory }

    var room: Room? = null
    var localAudioTrack: LocalAudioTrack? = null
    var localVideoTrack: LocalVideoTrack? = null

    /** Remote tracks are subscribed as soon as participants publish them. */
    var autoConnect = true

    val audioSwitch: AudioSwitch by lazy { AudioSwitch(applicationContext) }

    val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            this@VideoDalvarexActivity.room = room
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) = setupControls()

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            viewModel.setLoading(true)
        }

        override fun onReconnected(room: Room) {
            viewModel.setLoading(false)
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            this@VideoDalvarexActivity.room = null
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            viewModel.setLoading(false)
        }

        // The other side hung up: the call is over.
        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            room.disconnect()
            setupControls()
        }

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        factory = appComponent.homeComponentFactory().create().createServiceMap()
        super.onCreate(savedInstanceState)
        localAudioTrack = LocalAudioTrack.create(this, true)
        viewModel.videoId = intent.getStringExtra("room_name") ?: ""
        viewModel.source = intent.getStringExtra("call_action") ?: ""
        viewModel.tokenResult.observe(this, TokenReceivedHandler(this))
        viewModel.errors.observe(this, SessionErrorHandler(this))
        viewModel.fetchVideoToken()
    }

    /**
     * Puts the screen in its ended-call state: the local tracks are released, the audio device is
     * given back and the screen closes.
     */
    fun setupControls() {
        localAudioTrack?.release()
        localAudioTrack = null
        localVideoTrack?.release()
        localVideoTrack = null
        audioSwitch.deactivate()
        finish()
    }

    override fun onDestroy() {
        room?.disconnect()
        audioSwitch.stop()
        super.onDestroy()
    }
}
