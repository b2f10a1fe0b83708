// Stands in for Twilio Video (com.twilio:video-android), whose native code loads on Android devices
// only: an in-process room service. Video.connect joins the named room of this process; everyone else
// connected to that name is a remote participant whose published tracks are subscribed; callbacks come
// on the main thread. Only the members the app calls.
package com.twilio.video

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import tvi.webrtc.VideoSink
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Imitates the Twilio Video room API within one process: Video.connect files each Room under its
 * name, each Room mirrors the other Rooms of that name as RemoteParticipants, and enabling a local
 * track reaches their listeners through posts on the main looper. Unlike the SDK, the access token
 * is not checked beyond being non-blank, and it becomes the participant's identity as it stands.
 */
class TwilioException(val code: Int, message: String) : Exception(message)

open class AudioCodec(val name: String)
open class VideoCodec(val name: String)
class OpusCodec : AudioCodec("opus")
class Vp8Codec(val simulcast: Boolean = false) : VideoCodec("VP8")
class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

/** Draws the video of the tracks it is added to as a sink; [setMirror] flips it sideways. */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), VideoSink {
    var mirror = false
        private set
    fun setMirror(mirror: Boolean) { this.mirror = mirror; scaleX = if (mirror) -1f else 1f }
}

interface VideoCapturer

/** Captures from the Camera1 camera [cameraId]; [switchCamera] moves to another. */
open class CameraCapturer(context: Context, cameraId: String) : VideoCapturer {
    var cameraId = cameraId
        private set
    fun switchCamera(newCameraId: String) { cameraId = newCameraId }
}

class Camera2Capturer(context: Context, val cameraId: String) : VideoCapturer {
    companion object {
        /**
         * Unlike the SDK, which checks the device's Camera2 support, this only asks whether any
         * camera is listed.
         */
        @JvmStatic fun isSupported(context: Context) =
            (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.isNotEmpty()
    }
}

/** A track; [enable] turns it on or off and tells the other participants of the room it is published in. */
abstract class Track(enabled: Boolean) {
    var isEnabled = enabled
        private set
    internal var room: Room? = null
    val sinks = CopyOnWriteArrayList<VideoSink>()
    fun addSink(sink: VideoSink) { if (sink !in sinks) sinks += sink }
    fun removeSink(sink: VideoSink) { sinks -= sink }
    fun enable(enabled: Boolean) { isEnabled = enabled; room?.trackChanged(this) }
    fun release() { enable(false); room = null }
}

class LocalAudioTrack private constructor(enabled: Boolean) : Track(enabled) {
    /**
     * This always gives a track, whereas the SDK can give null when the track cannot be made.
     */
    companion object { @JvmStatic fun create(context: Context, enabled: Boolean): LocalAudioTrack? = LocalAudioTrack(enabled) }
}

class LocalVideoTrack private constructor(enabled: Boolean, val videoCapturer: VideoCapturer) : Track(enabled) {
    companion object {
        @JvmStatic fun create(context: Context, enabled: Boolean, capturer: VideoCapturer): LocalVideoTrack? = LocalVideoTrack(enabled, capturer)
    }
}

class RemoteAudioTrack internal constructor(val source: LocalAudioTrack) : Track(source.isEnabled)
class RemoteVideoTrack internal constructor(val source: LocalVideoTrack) : Track(source.isEnabled)
class RemoteDataTrack
class RemoteAudioTrackPublication internal constructor(val source: LocalAudioTrack) { var remoteAudioTrack: RemoteAudioTrack? = null; internal set }
class RemoteVideoTrackPublication internal constructor(val source: LocalVideoTrack) { var remoteVideoTrack: RemoteVideoTrack? = null; internal set }
class RemoteDataTrackPublication

class LocalParticipant internal constructor(val identity: String, val audioTracks: List<LocalAudioTrack>, val videoTracks: List<LocalVideoTrack>)

class ConnectOptions private constructor(b: Builder) {
    val accessToken = b.accessToken
    val roomName = b.name
    val audioTracks = b.audio
    val videoTracks = b.video
    val automaticSubscription = b.subscribe

    class Builder(internal val accessToken: String) {
        internal var name: String? = null
        internal var audio = listOf<LocalAudioTrack>()
        internal var video = listOf<LocalVideoTrack>()
        internal var subscribe = true
        /**
         * Preferred codecs and encoding parameters are stored but never read, so here they change
         * nothing, unlike in the SDK.
         */
        internal var audioCodecs = listOf<AudioCodec>()
        internal var videoCodecs = listOf<VideoCodec>()
        internal var encoding: EncodingParameters? = null
        fun roomName(roomName: String) = apply { name = roomName }
        fun audioTracks(tracks: List<LocalAudioTrack?>) = apply { audio = tracks.filterNotNull() }
        fun videoTracks(tracks: List<LocalVideoTrack?>) = apply { video = tracks.filterNotNull() }
        fun preferAudioCodecs(codecs: List<AudioCodec>) = apply { audioCodecs = codecs }
        fun preferVideoCodecs(codecs: List<VideoCodec>) = apply { videoCodecs = codecs }
        fun encodingParameters(parameters: EncodingParameters) = apply { encoding = parameters }
        fun enableAutomaticSubscription(enable: Boolean) = apply { subscribe = enable }
        fun build() = ConnectOptions(this)
    }
}

object Video {
    internal val main = Handler(Looper.getMainLooper())
    /** The rooms of this process that are connected, by room name. */
    internal val rooms = HashMap<String, MutableList<Room>>()

    /** Joins [options]' room (a new one when it names none); [listener] hears of it on the main thread. */
    @JvmStatic fun connect(context: Context, options: ConnectOptions, listener: Room.Listener): Room {
        val room = Room(options.roomName ?: UUID.randomUUID().toString(),
            LocalParticipant(options.accessToken, options.audioTracks, options.videoTracks), listener, options.automaticSubscription)
        main.post { room.join() }
        return room
    }
}

class Room internal constructor(val name: String, val localParticipant: LocalParticipant, private val listener: Listener, private val subscribe: Boolean) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state = State.CONNECTING
        private set
    private val remotes = CopyOnWriteArrayList<RemoteParticipant>()
    val remoteParticipants: List<RemoteParticipant> get() = remotes.toList()

    private fun others() = synchronized(Video.rooms) { Video.rooms[name].orEmpty().filter { it !== this } }

    internal fun join() {
        if (state != State.CONNECTING) return
        if (localParticipant.identity.isBlank()) {
            state = State.DISCONNECTED
            return listener.onConnectFailure(this, TwilioException(20101, "Invalid Access Token"))
        }
        val others = synchronized(Video.rooms) { Video.rooms.getOrPut(name) { mutableListOf() }.also { it += this }; others() }
        (localParticipant.audioTracks + localParticipant.videoTracks).forEach { it.room = this }
        others.forEach { remotes += RemoteParticipant(it.localParticipant) }
        state = State.CONNECTED
        listener.onConnected(this)
        if (subscribe) remotes.forEach { p -> Video.main.post { p.subscribeAll() } }
        others.forEach { it.participantConnected(this) }
    }

    private fun participantConnected(other: Room) {
        val participant = RemoteParticipant(other.localParticipant).also { remotes += it }
        listener.onParticipantConnected(this, participant)
        if (subscribe) Video.main.post { participant.subscribeAll() }
    }

    internal fun trackChanged(track: Track) = Video.main.post {
        others().forEach { room -> room.remotes.filter { it.source === localParticipant }.forEach { it.changed(track) } }
    }

    /** Leaves the room: the others see this participant go, then [Listener.onDisconnected] comes. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        val wasConnected = state == State.CONNECTED
        state = State.DISCONNECTED
        val others = others()
        synchronized(Video.rooms) { Video.rooms[name]?.remove(this) }
        if (!wasConnected) return
        Video.main.post {
            others.forEach { room -> room.remotes.filter { it.source === localParticipant }.forEach { room.remotes -= it; room.listener.onParticipantDisconnected(room, it) } }
            listener.onDisconnected(this, null)
        }
    }

    interface Listener {
        fun onConnected(room: Room) {}
        fun onConnectFailure(room: Room, twilioException: TwilioException) {}
        fun onReconnecting(room: Room, twilioException: TwilioException) {}
        fun onReconnected(room: Room) {}
        fun onDisconnected(room: Room, twilioException: TwilioException?) {}
        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onRecordingStarted(room: Room) {}
        fun onRecordingStopped(room: Room) {}
    }
}

/** Another participant of the room, with the tracks it publishes. */
class RemoteParticipant internal constructor(internal val source: LocalParticipant) {
    val identity get() = source.identity
    val remoteAudioTracks = source.audioTracks.map { RemoteAudioTrackPublication(it) }
    val remoteVideoTracks = source.videoTracks.map { RemoteVideoTrackPublication(it) }
    private var listener: Listener? = null

    fun setListener(listener: Listener) { this.listener = listener }

    internal fun subscribeAll() {
        remoteAudioTracks.filter { it.remoteAudioTrack == null }.forEach {
            it.remoteAudioTrack = RemoteAudioTrack(it.source).also { t -> listener?.onAudioTrackSubscribed(this, it, t) } }
        remoteVideoTracks.filter { it.remoteVideoTrack == null }.forEach {
            it.remoteVideoTrack = RemoteVideoTrack(it.source).also { t -> listener?.onVideoTrackSubscribed(this, it, t) } }
    }

    internal fun changed(track: Track) {
        remoteAudioTracks.filter { it.source === track }.forEach {
            it.remoteAudioTrack?.enable(track.isEnabled)
            if (track.isEnabled) listener?.onAudioTrackEnabled(this, it) else listener?.onAudioTrackDisabled(this, it) }
        remoteVideoTracks.filter { it.source === track }.forEach {
            it.remoteVideoTrack?.enable(track.isEnabled)
            if (track.isEnabled) listener?.onVideoTrackEnabled(this, it) else listener?.onVideoTrackDisabled(this, it) }
    }

    interface Listener {
        /**
         * A participant's tracks are fixed when its Room is made, so this stub never calls the
         * published, unpublished or subscription-failed callbacks, which the SDK sends as tracks
         * come and go.
         */
        fun onAudioTrackPublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication)
        fun onAudioTrackUnpublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication)
        fun onAudioTrackSubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, track: RemoteAudioTrack)
        fun onAudioTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, e: TwilioException)
        fun onAudioTrackUnsubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, track: RemoteAudioTrack)
        fun onVideoTrackPublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication)
        fun onVideoTrackUnpublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication)
        fun onVideoTrackSubscribed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, track: RemoteVideoTrack)
        fun onVideoTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, e: TwilioException)
        fun onVideoTrackUnsubscribed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, track: RemoteVideoTrack)
        fun onDataTrackPublished(p: RemoteParticipant, pub: RemoteDataTrackPublication)
        fun onDataTrackUnpublished(p: RemoteParticipant, pub: RemoteDataTrackPublication)
        fun onDataTrackSubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, track: RemoteDataTrack)
        fun onDataTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteDataTrackPublication, e: TwilioException)
        fun onDataTrackUnsubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, track: RemoteDataTrack)
        fun onAudioTrackEnabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication)
        fun onAudioTrackDisabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication)
        fun onVideoTrackEnabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication)
        fun onVideoTrackDisabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication)
    }
}
