package ui.clicks;

/**
 * A point of the radar chart, relative to the chart's centre.
 */
public final class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
