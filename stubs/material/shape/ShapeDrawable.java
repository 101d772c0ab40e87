// Stand-in for Material's shrunk MaterialShapeDrawable: a drawable built from a ShapeDrawableState; it fills
// its bounds with the state's fill colour at the state's alpha (no shape outline is traced).
package material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    public boolean mutated;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.fillColor == null) {
            return;
        }
        paint.setColor(state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor()));
        paint.setAlpha(state.alpha);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
