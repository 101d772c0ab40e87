// Stand-in for media3's Timeline.Window (shrunk name S_2): what a timeline tells of one of its media
// items. The stand-in player decodes nothing, so an item's length is unknown and it is never live.
package androidx.media3.common;

public final class S_2 {
    /** The media item shown in this window. */
    public Object mediaItem;
    /** Whether a position inside the item can be sought (isSeekable). */
    public boolean n;
    /** Whether the item may still change, as a live stream does (isDynamic). */
    public boolean p;
    /** The default start position in microseconds (defaultPositionUs). */
    public long x;
    /** The item's length in microseconds, -9223372036854775807 when unknown (durationUs). */
    public long y = -9223372036854775807L;
    /** Whether the item is a live stream. */
    public boolean live;

    /** Whether the item is a live stream (isLive). */
    public boolean a() {
        return live;
    }
}
