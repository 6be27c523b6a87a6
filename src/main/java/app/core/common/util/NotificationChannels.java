/*
 * Registers a high-importance channel whose id and name both come from the config, and reports
 * whether a channel is still enabled, so posting code can skip channels the user switched off.
 */
package app.core.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.core.common.model.NotificationChannelConfig;

public class NotificationChannels {

    public static String createChannel(Context context, NotificationChannelConfig config) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(config.id(), config.id(), NotificationManager.IMPORTANCE_HIGH));
        return config.id();
    }

    public static boolean isChannelEnabled(Context context, String id) {
        NotificationChannel channel = context.getSystemService(NotificationManager.class).getNotificationChannel(id);
        // A channel that was never created yields null and counts as disabled; IMPORTANCE_NONE is
        // what Android stores when the user blocks a channel.
        return channel != null && channel.getImportance() > NotificationManager.IMPORTANCE_NONE;
    }
}
