/*
 * Bridges Compose key input to two nullable function fields. C hands each event to keyCallback and
 * e0 hands it to previewKeyCallback. The Boolean a callback returns becomes the method's result,
 * and a field left null yields false.
 */
package input.keyevent;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyInputModifierNode;

import kotlin.jvm.functions.Function1;

import app.jobs.InputModifierBase;

/**
 * Forwards framework key events to optional callbacks, wrapped in KeyEventWrapper.
 */
public final class KeyInputNode extends InputModifierBase implements KeyInputModifierNode {
    /**
     * May be null; C then reports the event as not handled.
     */
    public Function1 keyCallback;
    /**
     * May be null; e0 then reports the event as not handled.
     */
    public Function1 previewKeyCallback;

    @Override // androidx.compose.ui.input.key.KeyInputModifierNode
    public final boolean C(KeyEvent event) {
        Function1 function1 = this.keyCallback;
        if (function1 != null) {
            // A callback must return a non-null Boolean, because a null value throws
            // NullPointerException when unboxed here.
            return ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }

    @Override // androidx.compose.ui.input.key.KeyInputModifierNode
    public final boolean e0(KeyEvent event) {
        Function1 function1 = this.previewKeyCallback;
        if (function1 != null) {
            return ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }
}
