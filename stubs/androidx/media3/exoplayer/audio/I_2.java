// Stand-in for the class the shrinker merged under the name androidx.media3.exoplayer.audio.I_2.
// Its callers use it in four roles, told apart by the constructor: a screen's view holder (fields
// b, c, d, made with a kind), a holder of the context a request runs in (b), a "Name{...}" text
// builder (kind 12, values chained from c as C_2 links), the app-wide push token (e), and for the
// messaging service a notification helper (c the manager, d the builder, w() readies the channel).
package androidx.media3.exoplayer.audio;

import android.content.Context;

public final class I_2 {
    /** The push token last received. */
    public static String e;

    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    /** A view holder; the caller fills b, c and d. */
    public I_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Holds the context that requests and listeners run in, with a notification manager (c) and builder (d) on it. */
    public I_2(Context context) {
        this.kind = 0;
        this.b = context;
        this.c = context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.d = new android.app.Notification.Builder(context, CHANNEL);
    }

    private static final String CHANNEL = "push";

    /** Creates the channel the builder posts on (once per app; later calls change nothing). */
    public void w() {
        ((android.app.NotificationManager) c).createNotificationChannel(
                new android.app.NotificationChannel(CHANNEL, CHANNEL, android.app.NotificationManager.IMPORTANCE_HIGH));
    }

    /** A text builder for the named class: c is an empty head link, d the last link. */
    public I_2(String className, int kind) {
        this.kind = kind;
        this.b = className;
        C_2 head = new C_2(17, false);
        this.c = head;
        this.d = head;
    }

    /** For the text builder, "Name{value, value}" with the values linked after the head. */
    @Override
    public String toString() {
        if (!(c instanceof C_2)) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder(32).append(b).append('{');
        String separator = "";
        for (C_2 link = (C_2) ((C_2) c).c; link != null; link = (C_2) link.c) {
            builder.append(separator).append(link.b);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
