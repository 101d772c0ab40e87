// Stands in for Glide's RequestManager under its shrunk name o_2, as far as the merged runnable adds it to its
// lifecycle (c) from the main thread; requests are Glide's own business and none are held here.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public final class o_2 implements LifecycleListener {
    public final Lifecycle c;

    public o_2(Lifecycle lifecycle) {
        this.c = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
