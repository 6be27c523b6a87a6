/*
 * Checks the messaging service under Robolectric by calling its callbacks directly. A data message
 * posts a notification and the test inspects it through the shadow manager. A new token must land
 * in shared preferences.
 */
package lv.lsm.sochi2014.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    /**
     * Builds a data-only message; the test expects the "id" string to become the notification id,
     * so "7" is later read back with getNotification(7).
     */
    private void push(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("body", "Body");
        bundle.putString("link", "https://example.com");
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    @Test
    public void pushPostsNotificationUnlessChannelIsOff() {
        push("7");
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("lv.lsm.sochi2014.MainActivity", intent.getComponent().getClassName());
        assertEquals("https://example.com", intent.getStringExtra("link"));

        // After the "news" channel is switched off, message "8" must not be posted, so the manager
        // still holds only notification 7.
        manager.getNotificationChannel("news").setImportance(NotificationManager.IMPORTANCE_NONE);
        push("8");
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void newTokenIsSaved() {
        // Firebase is initialized with minimal options before onNewToken runs, and the token is
        // then read from the "global" preferences under "push-token".
        FirebaseApp.initializeApp(service, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").build());
        service.onNewToken("abc");
        assertEquals("abc", service.getSharedPreferences("global", 0).getString("push-token", null));
    }
}
