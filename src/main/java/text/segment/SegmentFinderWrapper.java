/*
 * Adapts a Compose selection SegmentFinder to the platform android.text.SegmentFinder. Each of the
 * four platform queries is forwarded to one delegate method: next end to X, next start to Q,
 * previous end to R and previous start to W. That mapping is the only logic here, so reordering it
 * changes every boundary returned.
 */
package text.segment;

import android.text.SegmentFinder;

public final class SegmentFinderWrapper extends SegmentFinder {
    public final androidx.compose.ui.text.android.selection.SegmentFinder delegate;

    public SegmentFinderWrapper(androidx.compose.ui.text.android.selection.SegmentFinder segmentFinder) {
        super();
        this.delegate = segmentFinder;
    }

    public int nextEndBoundary(int n) {
        return delegate.X(n);
    }

    public int nextStartBoundary(int n) {
        return delegate.Q(n);
    }

    public int previousEndBoundary(int n) {
        return delegate.R(n);
    }

    public int previousStartBoundary(int n) {
        return delegate.W(n);
    }
}
