// Stand-in for Material's shrunk ShapePath: the outline of a shape's edge or corner, built from arcs and lines
// into an Android path.
package material.shape;

import android.graphics.Path;
import android.graphics.RectF;

public final class ClickLambda {
    public final Path path = new Path();

    /** An arc of the circle of this radius whose box starts at the origin, from the start angle over the sweep. */
    public void addArc(float radius, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(0.0f, 0.0f, radius * 2.0f, radius * 2.0f), startAngle, sweepAngle, false);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
