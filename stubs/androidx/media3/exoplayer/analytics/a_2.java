// Stand-in for media3's shrunk AnalyticsListener.EventTime (analytics.a_2): when an event happened, in
// milliseconds of the device's clock.
package androidx.media3.exoplayer.analytics;

public final class a_2 {
    public final long realtimeMs;

    public a_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
