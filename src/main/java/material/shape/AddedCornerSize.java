/*
 * A corner size that adds a fixed offset to another corner size and never goes below zero. The
 * constructor collapses chains of these wrappers, so only one level is ever stored.
 */
package material.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSize {
    public final CornerSize other;
    public final float offset;

    public AddedCornerSize(float offset, CornerSize cornerSize) {
        // Fold nested adjustments into this one
        while (cornerSize instanceof AddedCornerSize) {
            AddedCornerSize addedCornerSize = (AddedCornerSize) cornerSize;
            cornerSize = addedCornerSize.other;
            offset += addedCornerSize.offset;
        }
        // For example, new AddedCornerSize(2, new AddedCornerSize(3, base)) stores base with an
        // offset of 5.
        this.other = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // With a base of 4 and an offset of -6, the result is max(0, -2) = 0.
        return Math.max(0.0f, this.other.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedCornerSize)) {
            return false;
        }
        AddedCornerSize addedCornerSize = (AddedCornerSize) obj;
        // Because chains are collapsed, two wrappers built in different ways over the same base
        // with the same total offset compare equal.
        return this.other.equals(addedCornerSize.other) && this.offset == addedCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.other, Float.valueOf(this.offset)});
    }
}
