// Stand-in for ucrop's RotationGestureDetector.OnRotationGestureListener as Java callers name it
// (flattened to RotationGestureDetector$OnRotationGestureListener; ucrop is not served here): told
// when a two-finger turn moved on.
package com.yalantis.ucrop.util;

public interface RotationGestureDetector$OnRotationGestureListener {

    /** The fingers turned; the detector holds the angle of this step. */
    void j(d_2 detector);
}
