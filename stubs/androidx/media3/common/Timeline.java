// Stand-in for androidx.media3.common.Timeline, called by its shrunk member names: an ordered list
// of windows (media items), each made of one period here, and the walk from one to the next under a
// repeat mode (0 off, 1 one, 2 all). Shuffling is not carried out: the order is the list's order.
package androidx.media3.common;

import android.util.Pair;

public abstract class Timeline {

    /** Stand-in for Timeline.Period: the part of a window a period uid names. */
    public static final class Period {
        /** The period's uid. */
        public Object uid;
        /** The index of the window the period belongs to (windowIndex). */
        public int c;
        /** The period's length in microseconds, -9223372036854775807 when unknown. */
        public long durationUs = -9223372036854775807L;

        /** The length of an ad (getAdDurationUs); the stand-in plays no ads, so it is unknown. */
        public long a(int adGroupIndex, int adIndexInAdGroup) {
            return -9223372036854775807L;
        }
    }

    public abstract int windowCount();

    /** The uid of the period at the given index; with one period a window, also the window's index. */
    public abstract Object periodUid(int periodIndex);

    /** Fills the window at the given index from its media item. */
    protected abstract void fillWindow(int windowIndex, S_2 window);

    /** Whether the timeline has no window (isEmpty). */
    public final boolean q() {
        return windowCount() == 0;
    }

    /** The first window's index, -1 when empty (getFirstWindowIndex). */
    public final int a(boolean shuffleModeEnabled) {
        return q() ? -1 : 0;
    }

    /** The index of the period with the given uid, or -1 (getIndexOfPeriod). */
    public final int b(Object uid) {
        for (int i = 0; i < windowCount(); i++) {
            if (periodUid(i).equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** The window played after the given one, or -1 at the end (getNextWindowIndex). */
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == windowCount() - 1) {
            return repeatMode == 2 ? a(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    /** The window played before the given one, or -1 at the start (getPreviousWindowIndex). */
    public final int l(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == 0) {
            return repeatMode == 2 ? windowCount() - 1 : -1;
        }
        return windowIndex - 1;
    }

    /** Fills and returns the window at the given index (getWindow). */
    public final S_2 n(int windowIndex, S_2 window, long defaultPositionProjectionUs) {
        fillWindow(windowIndex, window);
        return window;
    }

    /** Fills and returns the period with the given uid (getPeriodByUid). */
    public final Period h(Object uid, Period period) {
        int index = b(uid);
        if (index == -1) {
            throw new IllegalArgumentException("No period " + uid + " in the timeline");
        }
        period.uid = uid;
        period.c = index;
        return period;
    }

    /**
     * The period and the position in it of a position in a window (getPeriodPositionUs); an unset
     * position means the window's default position.
     */
    public final Pair<Object, Long> j(S_2 window, Period period, int windowIndex, long windowPositionUs) {
        n(windowIndex, window, 0L);
        long positionUs = windowPositionUs == -9223372036854775807L ? window.x : windowPositionUs;
        period.uid = periodUid(windowIndex);
        period.c = windowIndex;
        return Pair.create(period.uid, positionUs);
    }
}
