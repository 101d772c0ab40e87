// Stand-in for Compose ui's canvas accessor (the shrunk Canvas.nativeCanvas): the Android canvas a Compose
// canvas draws on.
package graphics;

import androidx.compose.ui.graphics.Canvas;

public final class CanvasConverter {
    private CanvasConverter() {
    }

    public static android.graphics.Canvas toNativeCanvas(Canvas canvas) {
        return canvas.getNativeCanvas();
    }
}
