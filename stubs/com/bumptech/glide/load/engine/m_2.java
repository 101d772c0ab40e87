// Stands in for glide's DiskCacheStrategy under its shrunk name (engine.m_2): its constants, by their shrunk names,
// are the real strategies (d: RESOURCE, the fourth constant).
package com.bumptech.glide.load.engine;

public final class m_2 {
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;

    private m_2() {
    }
}
