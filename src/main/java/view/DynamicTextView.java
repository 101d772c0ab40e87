/*
 * Text view that holds a default text, an integer reference code and an extra string, all read
 * from attributes or set by other code. It only stores these values; it does not change the
 * displayed text.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.AttrIds;

public class DynamicTextView extends AppCompatTextView {
    public String defaultText = "";
    public int refcode = 0;
    public String extraString = "";

    public DynamicTextView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        final TypedArray t = context.getTheme().obtainStyledAttributes(attrs, AttrIds.ATTRS_SECOND, 0, 0);
        try {
            // In edit mode the attribute is read as a resource id, otherwise as an integer; a
            // missing attribute gives 0.
            this.setRefcode(isInEditMode() ? (t == null ? 0 : t.getResourceId(1, 0)) : (t == null ? 0 : t.getInteger(1, 0)));
            // getString returns null when the attribute is absent, so defaultText can be null
            // despite its "" initial value.
            this.setDefaultText(t == null ? "" : t.getString(0));
        } finally {
            t.recycle();
        }
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getExtraString() {
        return extraString;
    }

    public int getRefcode() {
        return this.refcode;
    }

    public void setDefaultText(final String defaultText) {
        this.defaultText = defaultText;
    }


    public void setExtraString(final String extraString) {
        this.extraString = extraString;
    }

    /**
     * Setting a code always clears extraString, so a caller must set the extra string after the
     * code, not before.
     */
    public void setRefcode(final int refcode) {
        this.refcode = refcode;
        this.extraString = "";
    }

}
