/*
 * Turns raw touch events into drag, fling and scale callbacks on listener. onTouch passes each
 * event first to scaleDetector, whose ScaleListener forwards pinch factors, and then to
 * processEvent. processEvent tracks one active pointer and shares lastX, lastY, isDragging and
 * velocityTracker across the events of a gesture. listener must be assigned before a drag or fling
 * is reported, since it is called without a null check.
 */
package gesture;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import uk.co.senab.photoview.gestures.GestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

/** Detects drag, fling and scale gestures and forwards them to an {@link OnGestureListener}.
 */
public final class DragGestureDetector implements GestureDetector {

	public final ScaleGestureDetector scaleDetector;

	/**
	 * Obtained on ACTION_DOWN, then recycled and cleared on ACTION_UP or ACTION_CANCEL, so it is
	 * null between gestures.
	 */
	public VelocityTracker velocityTracker;
	public boolean isDragging;
	public float lastX;
	public float lastY;
	public final float touchSlop;
	public final float minFlingVelocity;
	public OnGestureListener listener;
	/**
	 * -1 means no pointer is tracked; activePointerIndex is recomputed from it on every event
	 * because indices shift as fingers are added or lifted.
	 */
	public int activePointerId = -1;
	public int activePointerIndex = 0;

	/** Instantiates a new instance of DragGestureDetector().
	 * 
	 * @param context
	 *           - context */
	public DragGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
		this.activePointerId = -1;
		this.activePointerIndex = 0;

		ScaleListener scaleListener = new ScaleListener(this);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	public final float getActiveX(MotionEvent ev) {
		try {
			// If getX rejects the index, for example -1 from findPointerIndex, this falls back to
			// the first pointer.
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	public final float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	public final void onTouch(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		processEvent(ev);
	}

	public final void processEvent(MotionEvent ev) {
		final int action = ev.getAction() & MotionEvent.ACTION_MASK;

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.activePointerId = ev.getPointerId(0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				activePointerId = -1;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The index of the lifted finger is packed into the action bits; for a second
				// finger going up it decodes to 1.
				final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					// When the tracked finger lifts, the other of the first two pointers takes
					// over and lastX/lastY move to it, so the next move delta is measured from the
					// new finger rather than the old one.
					activePointerId = ev.getPointerId(newPointerIndex);
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
				}
				break;
		}

		// Falls back to pointer id 0 when none is tracked; a result of -1 is handled by getActiveX
		// and getActiveY.
		activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Get the velocity tracker
				velocityTracker = VelocityTracker.obtain();
				if (null != velocityTracker) {
					// Add the movements
					velocityTracker.addMovement(ev);
				} else {
					Log.i("CupcakeGestureDetector", "Velocity tracker is null");
				}

				lastX = getActiveX(ev);
				lastY = getActiveY(ev);
				isDragging = false;
				break;
			case MotionEvent.ACTION_MOVE:

				final float x = getActiveX(ev);
				final float y = getActiveY(ev);
				final float dx = x - lastX;
				final float dy = y - lastY;

				// lastX/lastY are not updated before dragging starts, so the distance is measured
				// from the down point: dx 6 and dy 8 give 10, which starts a drag when touchSlop
				// is 10 or less, and that first onDrag carries the whole distance.
				if (!isDragging) {
					// Use Pythagoras to see if drag length is larger than
					// touch slop
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (isDragging) {
					listener.onDrag(dx, dy);

					lastX = x;
					lastY = y;

					// Add movement to velocity tracker
					if (null != velocityTracker) {
						velocityTracker.addMovement(ev);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// Recycle Velocity Tracker
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isDragging) {
					if (null != velocityTracker) {
						lastX = getActiveX(ev);
						lastY = getActiveY(ev);

						// Add movement to velocity tracker
						velocityTracker.addMovement(ev);
						// 1000 gives velocities in pixels per second, the unit minFlingVelocity
						// uses.
						velocityTracker.computeCurrentVelocity(1000);
						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

						// If the velocity is greater than minVelocity, call
						// listener
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
							listener.onFling(lastX, lastY, -vX, -vY);
						}
					}
				}

				// Recycle Velocity Tracker
				if (null != velocityTracker) {
					// A recycled tracker must not be reused, so the field is cleared; this runs on
					// every release, whether a drag happened or not.
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
		}
	}
}
