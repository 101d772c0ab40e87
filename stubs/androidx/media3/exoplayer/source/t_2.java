// Stands in for media3's LoadEventInfo under its shrunk name t_2: b is the counter that gives each load its id.
package androidx.media3.exoplayer.source;

import java.util.concurrent.atomic.AtomicLong;

public final class t_2 {
    public static final AtomicLong b = new AtomicLong();

    private t_2() {
    }
}
