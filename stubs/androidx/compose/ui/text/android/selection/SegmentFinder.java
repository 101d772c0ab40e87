// Stand-in for Compose text's SegmentFinder (androidx.compose.ui.text.android.selection): finds
// segment boundaries in a text. X is the next end, Q the next start, R the previous end and W the
// previous start boundary after or before an offset (-1 where there is none).
package androidx.compose.ui.text.android.selection;

public interface SegmentFinder {
    int X(int offset);

    int Q(int offset);

    int R(int offset);

    int W(int offset);
}
