/*
 * Silences a notification channel by clearing both its sound and its audio attributes.
 */
package app.network.error;

import android.app.NotificationChannel;

public final class SilentSoundConfigurer {
    public static void silenceSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
