// Stand-in for ucrop's RotationGestureDetector under its shrunk name d_2 (ucrop is not served
// here): what its listener reads, the angle in degrees the fingers turned in the last step (g).
package com.yalantis.ucrop.util;

public final class d_2 {
    /** The angle, in degrees, of the last step. */
    public float g;
}
