/*
 * Turns on vibration for the given notification channel and changes no other setting.
 */
package app.network.error;

import android.app.NotificationChannel;

public final class VibrationChannelConfigurer {
    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
