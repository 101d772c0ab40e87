/*
 * Radio button that can tint its button from theme colors. Setting useMaterialThemeColors through
 * setUseMaterialThemeColors builds a four-state ColorStateList once, from three theme colors, and
 * applies it, or clears the tint when false. When the view is attached to a window, the theme tint
 * is applied again if the flag is set and no button tint is present.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.twitter.sdk.android.tweetcomposer.UiUtils;

import androidx.core.widget.CompoundButtonCompat;

public final class MaterialTintedButton extends AppCompatRadioButton {

    /**
     * Row i pairs with colors[i]. ColorStateList uses the first row that matches, so order
     * matters; a minus sign means the state is absent.
     */
    public static final int[][] STATE_COLORS = {
            { android.R.attr.state_enabled, android.R.attr.state_checked },
            { android.R.attr.state_enabled, -android.R.attr.state_checked },
            { -android.R.attr.state_enabled, android.R.attr.state_checked },
            { -android.R.attr.state_enabled, -android.R.attr.state_checked }
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialTintedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built on first use and cached. Theme colors are read only then, so a later theme change does
     * not rebuild the list.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] colors = new int[STATE_COLORS.length];
            int colorControlActivated = UiUtils.resolveViewThemeColor(this, 2130968841);
            int colorOnSurface = UiUtils.resolveViewThemeColor(this, 2130968860);
            int colorSurface = UiUtils.resolveViewThemeColor(this, 2130968883);

            // Enabled and checked uses the activated color at factor 1.0. Enabled and unchecked
            // uses on-surface at 0.54. Both disabled states use on-surface at 0.38. Each is
            // combined with the surface color by blendColor.
            colors[0] = UiUtils.blendColor(colorSurface, 1.0f, colorControlActivated);
            colors[1] = UiUtils.blendColor(colorSurface, 0.54f, colorOnSurface);
            colors[2] = UiUtils.blendColor(colorSurface, 0.38f, colorOnSurface);
            colors[3] = UiUtils.blendColor(colorSurface, 0.38f, colorOnSurface);
            materialTintList = new ColorStateList(STATE_COLORS, colors);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-apply the theme tint when no button tint has been set
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        // The assignment stores the flag and branches on the new value; false sets the button tint
        // to null.
        if (this.useMaterialThemeColors = useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }

    }
}
