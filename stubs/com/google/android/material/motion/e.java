// Stand-in for material's back-gesture animation helper under its shrunk name e (the app's merged animator
// listener resets it when a back animation ends): b is the animated view, b(float) applies a back progress
// from 0 (at rest) to 1 as a slight shrink of that view.
package com.google.android.material.motion;

import android.view.View;

public class e {
    public final View b;

    public e(View view) {
        this.b = view;
    }

    public void b(float progress) {
        float scale = 1f - 0.1f * Math.max(0f, Math.min(1f, progress));
        b.setScaleX(scale);
        b.setScaleY(scale);
    }
}
