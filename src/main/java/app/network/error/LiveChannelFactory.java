/*
 * Builds a low-importance notification channel for live notifications under the fixed id
 * live_notification_channel, with a user-visible name.
 */
package app.network.error;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class LiveChannelFactory {
    public static NotificationChannel createLiveChannel() {
        return new NotificationChannel(
                "live_notification_channel",
                "Shift flow Live Notifications",
                NotificationManager.IMPORTANCE_LOW
        );
    }
}
