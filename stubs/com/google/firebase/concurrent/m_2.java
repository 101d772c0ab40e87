// Stands in for firebase's SequentialExecutor under its shrunk name m_2: the queue of tasks (b), its state (c: 1
// idle, 2 queuing, 3 queued, 4 running), how many workers have run (d), the executor the worker runs on and the
// log (f). Tasks run one at a time, in order, on the executor.
package com.google.firebase.concurrent;

import com.google.common.util.concurrent.b_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class m_2 implements Executor {
    public static final Logger f = Logger.getLogger(m_2.class.getName());

    public final ArrayDeque<Runnable> b = new ArrayDeque<>();
    public int c = 1;
    public long d;
    private final Executor executor;
    private final b_2 worker = new b_2(this);

    public m_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (b) {
            b.add(task);
            if (c == 4 || c == 3) return;
            c = 2;
        }
        synchronized (b) {
            if (c == 2) c = 3;
        }
        executor.execute(worker);
    }
}
