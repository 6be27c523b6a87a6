// Stand-in for b.g.e.h, the minified NotificationCompat: the members the service calls, handed on to
// android.app.Notification.Builder and BigTextStyle.
package b.g.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class h {

    public static class e_2 extends Notification.Builder {
        public e_2(Context context, String channelId) { super(context, channelId); }
        public void u(int icon) { setSmallIcon(icon); }
        public void o(Bitmap icon) { setLargeIcon(icon); }
        public void k(CharSequence title) { setContentTitle(title); }
        public void j(CharSequence text) { setContentText(text); }
        public void w(c_2 style) { setStyle(style); }
        public void f(boolean autoCancel) { setAutoCancel(autoCancel); }
        public void s(int priority) { setPriority(priority); }
        public void i(PendingIntent intent) { setContentIntent(intent); }
        public void v(Uri sound) { setSound(sound); }
        public void y(long[] pattern) { setVibrate(pattern); }
        public Notification b() { return build(); }
    }

    public static class c_2 extends Notification.BigTextStyle {
        public void h(CharSequence title) { setBigContentTitle(title); }
        public void g(CharSequence text) { bigText(text); }
    }
}
