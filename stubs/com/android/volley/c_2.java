// Stands in for volley's CacheDispatcher under its shrunk name c_2: b is the network queue a request goes on to when
// the cache cannot answer it.
package com.android.volley;

import java.util.concurrent.BlockingQueue;

public final class c_2 {
    public final BlockingQueue<Object> b;

    public c_2(BlockingQueue<Object> networkQueue) {
        this.b = networkQueue;
    }
}
