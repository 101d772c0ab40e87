/*
 * Builds a corner path: an arc of radius size * fraction with angles 180 and 90, then a line.
 */
package material.shape;

import paths.ResultUtils;

public final class ArcEdgeTreatment extends ResultUtils {
    @Override
    public final void buildCornerPath(ClickLambda clickLambda, float fraction, float size) {
        float radius = size * fraction;
        clickLambda.addArc(radius, 180.0f, 90.0f);
        double sizeValue = size;
        double fractionValue = fraction;
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius, 0).
        clickLambda.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * sizeValue * fractionValue), (float) (Math.sin(Math.toRadians(0.0f)) * sizeValue * fractionValue));
    }
}
