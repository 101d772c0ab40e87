// Stand-in for media3's AnalyticsListener under the shrunk members called: c receives a player's events, e a
// media load's data with its event time. The stand-in player reports nothing, so both do nothing by default.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.y_2;

public interface AnalyticsListener {
    default void c(Player player, Object events) {
    }

    default void e(a_2 eventTime, y_2 mediaLoadData) {
    }
}
