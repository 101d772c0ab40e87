// Stands in for glide's first-frame waiter under its shrunk name d_2: the view whose first draw it waits for (a)
// and the state it marks (b: b = the first frame was drawn, a = the views still waited on).
package com.bumptech.glide.manager;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    public static final class State {
        public boolean b;
        public final Set<View> a = new HashSet<>();
    }

    public final View a;
    public final State b;

    public d_2(View view, State state) {
        this.a = view;
        this.b = state;
    }
}
