// Stand-in for a class the shrinker merged from Play Core's holder of its split-install component
// (component, made once per app) and Compose's clip modifier (clip).
package split;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import installer.SplitComponent;

public final class SplitHolder {
    /** The app's split-install component, made on first use. */
    public static SplitComponent component;

    private SplitHolder() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return androidx.compose.ui.draw.DrawKt.clip(modifier, shape);
    }
}
