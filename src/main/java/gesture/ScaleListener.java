package gesture;

import android.view.ScaleGestureDetector;

/**
 * The listener for listening for a scale event on a view.
 */
public final class ScaleListener
		implements ScaleGestureDetector.OnScaleGestureListener {

	/**
	 * owner.listener must be set before the first scale event, or onScale throws a
	 * NullPointerException.
	 */
	public final DragGestureDetector owner;

	/**
	 * Creates an instance of ScaleListener() 
	 * 
	 * @param owner
	 *      the gesture detector that owns this listener.
	 */
	public ScaleListener(DragGestureDetector owner) {
		this.owner = owner;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();

		// Returning false leaves the event unhandled, so the detector keeps accumulating until a
		// finite factor is reported.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
			return false;

		owner.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());

		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true keeps the detector tracking this pinch. Returning false would make it
		// ignore the rest of the gesture.
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		// Intentionally empty
	}
}
