package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.VideoDalvarexBinding
import app.ui.base.BaseActivity
import app.ui.callbacks.AudioDeviceChangeListener
import app.ui.callbacks.AudioToggleClickListener
import app.ui.callbacks.CallControlsStateHandler
import app.ui.callbacks.CameraSwitchClickListener
import app.ui.callbacks.RoomClickListener
import app.ui.callbacks.SessionErrorHandler
import app.ui.callbacks.TokenReceivedHandler
import app.ui.callbacks.VideoToggleClickListener
import app.ui.callbacks.VideoTokenViewModel
import com.bumptech.glide.Glide
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException

/**
 * The video-call room. MainActivity opens it when a call is answered, with the extras call_action,
 * room_name, caller_name and caller_photo. Once camera and microphone are allowed the local tracks
 * are made, the room's token is fetched for room_name, and TokenReceivedHandler connects with them.
 * The other side's video fills the screen, ours shows in the corner; the call ends when either side
 * hangs up.
 */
class VideoDalvarexActivity : BaseActivity() {

    private lateinit var factory: ViewModelProvider.Factory
    val viewModel: VideoTokenViewModel by viewModels { factory }
    lateinit var binding: VideoDalvarexBinding

    var room: Room? = null
    var localAudioTrack: LocalAudioTrack? = null
    var localVideoTrack: LocalVideoTrack? = null

    /** Remote tracks are subscribed as soon as participants publish them. */
    var autoConnect = true

    val audioSwitch: AudioSwitch by lazy { AudioSwitch(applicationContext) }
    val cameraSource: CameraManager by lazy { CameraManager(this) }

    val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            this@VideoDalvarexActivity.room = room
            // The caller is usually in the room already.
            room.remoteParticipants.firstOrNull()?.let { showParticipant(it) }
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
            showParticipant(remoteParticipant)
        }

        // The other side hung up: the call is over.
        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            room.disconnect()
            setupControls()
        }

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { startCall() }

    override fun onCreate(savedInstanceState: Bundle?) {
        factory = appComponent.homeComponentFactory().create().createServiceMap()
        super.onCreate(savedInstanceState)
        binding = VideoDalvarexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.callerNameTv.text = intent.getStringExtra("caller_name").orEmpty()
        intent.getStringExtra("caller_photo")?.let { Glide.with(binding.callerImg).load(it).into(binding.callerImg) }

        binding.toggleMicButton.setOnClickListener(AudioToggleClickListener(this, binding))
        binding.toggleVideoButton.setOnClickListener(VideoToggleClickListener(this, binding))
        binding.switchCameraButton.setOnClickListener(CameraSwitchClickListener(0, this, binding))
        binding.endCallButton.setOnClickListener(RoomClickListener(this, 0))

        viewModel.videoId = intent.getStringExtra("room_name") ?: ""
        viewModel.source = intent.getStringExtra("call_action") ?: ""
        viewModel.observableState.observe(this, CallControlsStateHandler(binding))
        viewModel.tokenResult.observe(this, TokenReceivedHandler(this))
        viewModel.errors.observe(this, SessionErrorHandler(this))

        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) startCall()
        else permissionLauncher.launch(permissions)
    }

    /** Makes the local tracks the user allowed, then asks for the room's token. */
    private fun startCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            localAudioTrack = LocalAudioTrack.create(this, true)
        }
        val capturer = cameraSource.videoCapturer
        if (capturer != null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            localVideoTrack = LocalVideoTrack.create(this, true, capturer)?.also { it.addSink(binding.thumbnailVideoView) }
            binding.thumbnailVideoView.setMirror(cameraSource.currentCameraFacing() == CameraManager.CameraFacing.FRONT_CAMERA)
        }
        audioSwitch.start(AudioDeviceChangeListener.NO_OP)
        viewModel.fetchVideoToken()
    }

    private fun showParticipant(participant: RemoteParticipant) {
        binding.detailsLayout.visibility = android.view.View.GONE
        participant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.addSink(binding.primaryVideoView)
        participant.setListener(RemoteVideoListener(binding.primaryVideoView))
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
        localAudioTrack?.release()
        localVideoTrack?.release()
        audioSwitch.stop()
        super.onDestroy()
    }
}
