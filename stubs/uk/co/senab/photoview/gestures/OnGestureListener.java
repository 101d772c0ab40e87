// Stand-in for PhotoView's gestures.OnGestureListener (uk.co.senab.photoview, not served): receives what the app's
// gesture.DragGestureDetector and gesture.ScaleListener detect.
package uk.co.senab.photoview.gestures;

public interface OnGestureListener {
    /** A drag by dx, dy pixels since the last event. */
    void onDrag(float dx, float dy);

    /** A fling that ended at startX, startY with the given velocities (pixels a second). */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /** A pinch by scaleFactor around the focus point. */
    void onScale(float scaleFactor, float focusX, float focusY);
}
