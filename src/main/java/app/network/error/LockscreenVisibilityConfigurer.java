/*
 * Sets secret visibility on a notification channel, so its notifications stay hidden on the lock
 * screen.
 */
package app.network.error;

import android.app.Notification;
import android.app.NotificationChannel;

public final class LockscreenVisibilityConfigurer {
    public static void hideOnLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }
}
