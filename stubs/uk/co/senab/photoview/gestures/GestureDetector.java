// Stand-in for PhotoView's gestures.GestureDetector (uk.co.senab.photoview, not served): the type of the app's
// drag, fling and scale detector (gesture.DragGestureDetector), which does the detecting itself.
package uk.co.senab.photoview.gestures;

public interface GestureDetector {
}
