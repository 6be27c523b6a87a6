/*
 * Caches the Firebase messaging token in a static field; getToken returns null until the
 * asynchronous request started by refresh succeeds.
 */
package app.core.common.push;

import com.google.firebase.messaging.FirebaseMessaging;

public class PushTokenHolder {

    private static String token;

    public static void refresh() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(t -> token = t);
    }

    public static String getToken() {
        return token;
    }
}
