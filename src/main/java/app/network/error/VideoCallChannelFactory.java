/*
 * Builds a high-importance notification channel for video call notifications under the fixed id
 * video_call_channel. High importance lets its notifications appear as heads-up alerts.
 */
package app.network.error;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class VideoCallChannelFactory {
    public static NotificationChannel createVideoCallChannel() {

        return new NotificationChannel(
                "video_call_channel",
                "Video Call Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
