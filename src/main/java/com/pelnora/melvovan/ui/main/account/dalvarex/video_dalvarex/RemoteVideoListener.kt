/*
 * Implements every callback of RemoteParticipant.Listener, but only video subscription changes do
 * anything: the one sink gains a remote video track when it is subscribed and loses it when it is
 * unsubscribed. VideoDalvarexActivity.showParticipant sets one of these on each participant it
 * shows. Before that, it attaches the participant's first already-subscribed track itself, because
 * this listener only hears subscriptions made after it is set.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException
import tvi.webrtc.VideoSink

/**
 * Shows the other side's camera: each video track the room subscribes to is drawn into [sink],
 * and taken off it again when unsubscribed. Audio plays by itself; data tracks are not used.
 */
class RemoteVideoListener(private val sink: VideoSink) : RemoteParticipant.Listener {
    /**
     * Runs on each new subscription; if a participant has several video tracks, every one of them
     * is added to the same sink.
     */
    override fun onVideoTrackSubscribed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, track: RemoteVideoTrack) = track.addSink(sink)
    /**
     * Detaching here keeps an unsubscribed track from holding on to the view.
     */
    override fun onVideoTrackUnsubscribed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, track: RemoteVideoTrack) = track.removeSink(sink)
    /**
     * The remaining callbacks do nothing: audio, data, publishing, failed subscriptions and enable
     * or disable changes leave the view as it is.
     */
    override fun onAudioTrackPublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication) {}
    override fun onAudioTrackUnpublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication) {}
    override fun onAudioTrackSubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, track: RemoteAudioTrack) {}
    override fun onAudioTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, e: TwilioException) {}
    override fun onAudioTrackUnsubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, track: RemoteAudioTrack) {}
    override fun onVideoTrackPublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication) {}
    override fun onVideoTrackUnpublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication) {}
    override fun onVideoTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, e: TwilioException) {}
    override fun onDataTrackPublished(p: RemoteParticipant, pub: RemoteDataTrackPublication) {}
    override fun onDataTrackUnpublished(p: RemoteParticipant, pub: RemoteDataTrackPublication) {}
    override fun onDataTrackSubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, track: RemoteDataTrack) {}
    override fun onDataTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteDataTrackPublication, e: TwilioException) {}
    override fun onDataTrackUnsubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, track: RemoteDataTrack) {}
    override fun onAudioTrackEnabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication) {}
    override fun onAudioTrackDisabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication) {}
    /**
     * A disabled video track stays attached to the sink; enabling or disabling changes nothing
     * here.
     */
    override fun onVideoTrackEnabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication) {}
    override fun onVideoTrackDisabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication) {}
}
