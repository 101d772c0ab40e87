/*
 * Constant state shared by ShapeDrawable instances: the shape appearance model, colors, tint,
 * padding, alpha, insets, scale, elevation and shadow settings. One constructor starts from
 * defaults around a given model. The copy constructor resets the same defaults, then takes over
 * the source's values. newDrawable builds a ShapeDrawable on this state and marks it as mutated.
 */
package material.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ShapeAppearanceModel shapeModel;
    public ElevationOverlayProvider elevationHelper;
    /**
     * Neither constructor gives this a default, so under the model constructor it stays 0.0f.
     */
    public float cornerScale;
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeTint;
    /**
     * Null means no padding has been set. The copy constructor gives each copy its own Rect.
     */
    public Rect padding;
    /**
     * Starts at 255, the opaque end of the 0 to 255 paint alpha range; nothing here enforces the
     * range.
     */
    public int alpha;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public float scaleX;
    public float scaleY;
    public boolean filled;
    public float elevation;
    public float shadowDx;
    public float shadowDy;
    public Paint.Style paintStyle;

    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.fillColor = null;
        this.strokeColor = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        // With SRC_IN as the default tint mode, a tint replaces the color wherever the drawable
        // draws.
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.shadowDx = 0.0f;
        this.shadowDy = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.filled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeAppearanceModel;
        // No elevation overlay provider until one is assigned.
        this.elevationHelper = null;
    }

    /**
     * Models, color lists and the elevation helper are copied by reference, so source and copy
     * share them. Only padding gets a new Rect, so changing the copy's padding leaves the source
     * unchanged.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        // Defaults are assigned first and then overwritten from the source. Padding is the one
        // field that can keep its default, null, and it does so when the source has none.
        this.fillColor = null;
        this.strokeColor = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.shadowDx = 0.0f;
        this.shadowDy = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.filled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeDrawableState.shapeModel;
        this.elevationHelper = shapeDrawableState.elevationHelper;
        this.cornerScale = shapeDrawableState.cornerScale;
        this.fillColor = shapeDrawableState.fillColor;
        this.strokeColor = shapeDrawableState.strokeColor;
        this.tintMode = shapeDrawableState.tintMode;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.filled = shapeDrawableState.filled;
        this.scaleY = shapeDrawableState.scaleY;
        this.elevation = shapeDrawableState.elevation;
        this.shadowDx = shapeDrawableState.shadowDx;
        this.shadowDy = shapeDrawableState.shadowDy;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.backgroundTint = shapeDrawableState.backgroundTint;
        this.paintStyle = shapeDrawableState.paintStyle;
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration change affects this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        // Every drawable made from this state starts out flagged as already mutated.
        shapeDrawable.mutated = true;
        return shapeDrawable;
    }
}
