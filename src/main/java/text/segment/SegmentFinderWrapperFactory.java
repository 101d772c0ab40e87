/*
 * Offers one shared instance whose wrap method puts a Compose selection SegmentFinder inside a new
 * platform SegmentFinderWrapper on each call. @DoNotInline asks build-time optimizers to keep this
 * call in its own method rather than merging it into callers.
 */
package text.segment;

import android.text.SegmentFinder;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class SegmentFinderWrapperFactory {
    public static final SegmentFinderWrapperFactory instance = new SegmentFinderWrapperFactory();

    @DoNotInline
    @NotNull
    public final SegmentFinder wrap(@NotNull androidx.compose.ui.text.android.selection.SegmentFinder segmentFinder) {
        return new SegmentFinderWrapper(segmentFinder);
    }
}
