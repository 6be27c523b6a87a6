/*
 * Receives Firebase Cloud Messaging callbacks and turns messages that carry data into system
 * notifications that open MainActivity. onMessageReceived passes any non-empty data map to
 * sendNotification. sendNotification builds a notification only when the app's channel is enabled,
 * and uses the payload's "id" both as the notification id and as the PendingIntent request code.
 * onNewToken refreshes PushTokenHolder and stores the new token under "push-token" in the private
 * "global" preferences.
 */
package lv.lsm.sochi2014.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.common.model.NotificationChannelConfig;
import app.core.common.push.PushTokenHolder;
import app.core.common.util.NotificationChannels;

import java.util.Map;
import java.util.Objects;

import lv.lsm.sochi2014.MainActivity;
import lv.lsm.sochi2014.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Messages with no data keys are only logged and never produce a notification.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.i("FirebaseMsgService", "Refreshed token: " + token);

        // Saving it for future usage
        PushTokenHolder.refresh();
        getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("push-token", token).apply();
    }

    public final void sendNotification(Map<String, String> messageBody) {
        NotificationChannelConfig channelConfig = new NotificationChannelConfig();
        // The builder posts to the channel id returned here; if the channel is disabled, the
        // method returns before building anything.
        String channelId = NotificationChannels.createChannel(this, channelConfig);

        if (!NotificationChannels.isChannelEnabled(this, channelConfig.id())) {
            return;
        }

        // "id" must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // For example, id "42" gives notification 42 and request code 42, so a later message with
        // id 42 replaces this notification.
        int notificationId = Integer.valueOf(messageBody.get("id"));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("push_token", PushTokenHolder.getToken());
        // An empty link is left off the intent, so the activity sees no "link" extra at all.
        if (messageBody.containsKey("link") && !messageBody.get("link").isEmpty()) {
            intent.putExtra("link", messageBody.get("link"));
        }
        if (messageBody.containsKey("message_id")) {
            intent.putExtra("message_id", messageBody.get("message_id"));
        }
        // Clear stack and open main activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher_transparent);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentTitle(messageBody.get("title"));
        mBuilder.setContentText(messageBody.get("body"));

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(messageBody.get("title"));
        style.bigText(messageBody.get("body"));
        mBuilder.setStyle(style);

        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setContentIntent(pendingIntent);

        // Only the exact string "1" turns on sound; other values, or a missing key, leave it
        // unset.
        if (Objects.equals(messageBody.get("sound"), "1")) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        if (Objects.equals(messageBody.get("vibrate"), "1")) {
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            mBuilder.setVibrate(new long[]{1000, 1000});
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // If no NotificationManager is returned, the notification is silently dropped.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }
}
