// Stand-in for Material's shrunk MaterialShapeDrawable (a renderer): the drawable a shape drawable state builds,
// keeping that state as its constant state and whether it was mutated; it draws nothing.
package material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapeDrawable extends Drawable {
    public final Drawable.ConstantState state;
    public boolean mutated;

    public ShapeDrawable(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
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
