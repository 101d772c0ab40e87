/*
 * Draws a radar chart from point lists filled in by other code: ring polygons, an outer polygon
 * that is stroked and then filled, and a labelled dark circle at each entry of points.
 * computePolygon produces vertex offsets around the origin, and drawPolygon shifts them by center,
 * which onDraw sets from the current size before drawing. onMeasure derives radius from the
 * available width.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import data.GraficValues;

import java.util.ArrayList;
import java.util.List;

import ui.clicks.Point2;

public class RadioChartView extends View {
    public final Paint titlePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint valuePaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    /**
     * Set to 3.14, so the degree-to-radian conversion in computePolygon is slightly smaller than
     * Math.toRadians.
     */
    public final float pi;
    public final float minRadius = 120;
    /**
     * Stays 200 until onMeasure replaces it.
     */
    public float radius = 200;
    /**
     * Indexed in step with points, so it needs at least as many entries as points.
     */
    public List<GraficValues> values;
    /**
     * ringPoints is flat: each run of pointsPerRing consecutive entries is one ring.
     */
    public int pointsPerRing;
    public Point2 center;
    /**
     * Only its size is read; fewer than 3 entries means onDraw draws nothing.
     */
    public final ArrayList<Float> axisPoints;
    /**
     * All of these points are offsets from the centre, not canvas coordinates.
     */
    public ArrayList<Point2> points, gridPoints, ringPoints, outerPoints;

    public RadioChartView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        new Path();
        pi = 3.14f;
        values = new ArrayList<>();
        axisPoints = new ArrayList<>();
        points = new ArrayList<>();
        gridPoints = new ArrayList<>();
        ringPoints = new ArrayList<>();
        outerPoints = new ArrayList<>();
        this.titlePaint.setColor(getContext().getResources().getColor(2131099664));
        this.titlePaint.setTextSize(getResources().getDimension(2131166817));
        this.titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.titlePaint.setStrokeWidth(1);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setColor(getContext().getResources().getColor(2131099664));
        this.valuePaint.setTextSize(getResources().getDimension(2131166816));
        this.valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.valuePaint.setStrokeWidth(2);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.backgroundPaint.setColor(Color.parseColor("#90121212"));
        this.gridPaint.setColor(getContext().getResources().getColor(2131099661));
        this.gridPaint.setPathEffect(new CornerPathEffect(20));
        this.gridPaint.setStrokeWidth(3);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setColor(Color.parseColor("#30FFFFFF"));
        this.highlightPaint.setPathEffect(new CornerPathEffect(20));
        this.highlightPaint.setStrokeWidth(3);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setColor(Color.parseColor("#70C3281E"));
        this.fillPaint.setPathEffect(new CornerPathEffect(20));
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Needs at least one point, since get(0) throws on an empty list; close() joins the last
     * vertex back to the first.
     */
    public static void drawPolygon(final Canvas canvas, final List<Point2> points, final Point2 center, final Paint paint) {
        final Path mPath = new Path();
        mPath.moveTo(points.get(0).x + center.x, points.get(0).y + center.y);
        for (int counter = 1; counter < points.size(); counter++) {
            mPath.lineTo(points.get(counter).x + center.x, points.get(counter).y + center.y);
        }
        mPath.close();
        canvas.drawPath(mPath, paint);
    }

    /**
     * For example, sides 4 and radius 100 give about (100,0), (0,100), (-100,0) and (0,-100).
     */
    public final ArrayList<Point2> computePolygon(final int sides, final float radius) {
        final ArrayList<Point2> returnPoints = new ArrayList<>();
        for (int counter = 0; counter < sides; counter++) {
            // Each step is 360 / sides degrees, so the vertices are spread evenly around the
            // circle. Angle 0 points right; canvas y grows
            // down, so vertices run clockwise.
            final float angle = (360f / sides) * counter;
            // With sides 6 and counter 1, the angle is 60 degrees, which becomes 60 × 3.14 / 180 ≈
            // 1.0467.
            final float mLength = (this.pi / 180f) * angle;
            final float mX = (float) (radius * Math.cos(mLength));
            final float mY = (float) (radius * Math.sin(mLength));
            returnPoints.add(new Point2(mX, mY));
        }
        return returnPoints;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Recomputed on every draw, so the chart follows size changes; the integer halves drop any
        // odd pixel.
        this.center = new Point2(getWidth() / 2, getHeight() / 2);
        if (this.axisPoints.size() < 3) {
            return;
        }
        // Integer division ignores trailing points that do not fill a whole ring; once axisPoints
        // has 3 entries, pointsPerRing must be positive.
        for (int counter = 0; counter < ringPoints.size() / pointsPerRing; counter++) {
            final List<Point2> current = ringPoints.subList(counter * pointsPerRing, counter * pointsPerRing + pointsPerRing);
            drawPolygon(canvas, current, center, this.highlightPaint);
        }
        // The same outline is drawn twice, first as a stroke with gridPaint and then as a fill.
        drawPolygon(canvas, outerPoints, center, gridPaint);
        drawPolygon(canvas, outerPoints, center, fillPaint);

        for (int counter = 0; counter < points.size(); counter++) {
            final Point2 circleCenter = points.get(counter);
            Path bg = new Path();
            // The circle has radius 80 and sits 5 pixels below the point (+30 − 25).
            bg.addCircle(circleCenter.x + this.center.x + 0,
                    circleCenter.y + this.center.y + 30 - 25, 80, Path.Direction.CCW);
            bg.close();
            canvas.drawPath(bg, backgroundPaint);
            canvas.drawText(this.values.get(counter).getTit(), circleCenter.x + this.center.x, circleCenter.y + this.center.y, titlePaint);
            // The value is truncated toward zero and gets "%" when getP() is 1; for example, 42.7
            // with getP() 1 shows "42%" 35 pixels below the title.
            canvas.drawText(((int) this.values.get(counter).getV()) + (this.values.get(counter).getP() == 1 ? "%" : ""), circleCenter.x + this.center.x, circleCenter.y + this.center.y + 35, valuePaint);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = getMeasuredHeight();
        final int margins = measuredWidth * 10 / 100;
        // For example, a width of 1000 gives margins of 100 and a radius of 400, using integer
        // arithmetic.
        radius = measuredWidth / 2 - margins;
    }

}
