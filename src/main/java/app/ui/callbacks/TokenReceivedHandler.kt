/*
 * Connects the video call once a token arrives. The token authenticates the connection, the room
 * is named by the view model's videoId, and the resulting room is stored on the activity, where
 * the end-call click later disconnects it.
 */
package app.ui.callbacks

import com.pelnora.melvovan.data.model.VideoTokenModel
import com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex.VideoDalvarexActivity
import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.Vp8Codec
import com.twilio.video.Video
import com.twilio.video.ConnectOptions

class TokenReceivedHandler(private val activity: VideoDalvarexActivity) : (VideoTokenModel) -> Unit {
    override fun invoke(model: VideoTokenModel) {
            val accessToken = model.token
            val roomName = activity.viewModel.videoId

            activity.audioSwitch.activate()
            activity.room = Video.connect(
                activity,
                ConnectOptions.Builder(accessToken).apply {
                roomName(roomName)
                audioTracks(listOf(activity.localAudioTrack))
                videoTracks(listOf(activity.localVideoTrack))
                // Opus and VP8 are given as preferences, not requirements.
                preferAudioCodecs(listOf(OpusCodec()))
                preferVideoCodecs(listOf(Vp8Codec(false)))
                encodingParameters(EncodingParameters(0, 0))
                // When autoConnect is false, remote tracks are not subscribed to automatically.
                enableAutomaticSubscription(activity.autoConnect)
            }.build(), activity.roomListener)
    }
}
