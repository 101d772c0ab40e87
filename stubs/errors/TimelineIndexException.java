// Stands in for media3's exception (errors.TimelineIndexException; the real media3 is off the class path) for a
// playlist position that lies outside the timeline.
package errors;

public final class TimelineIndexException extends IllegalStateException {
    public TimelineIndexException() {
        super("The position is outside the timeline");
    }
}
