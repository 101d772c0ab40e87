// Stands in for glide's HardwareConfigState under its shrunk name t_2: a = the one instance, d = whether the first
// frame has been drawn (hardware bitmaps are allowed only after it).
package com.bumptech.glide.load.resource.bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public final AtomicBoolean d = new AtomicBoolean();

    public static t_2 a() {
        return INSTANCE;
    }
}
