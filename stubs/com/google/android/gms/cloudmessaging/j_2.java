// Stands in for gms' MessengerIpcClient runnable under its shrunk name j_2: kind 0 sends the connection's
// queued requests once it is bound (each moves to the pending table, awaiting its answer).
package com.google.android.gms.cloudmessaging;

public final class j_2 implements Runnable {
    private final k connection;
    private final int kind;

    public j_2(k connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (connection) {
            if (connection.a != 2) return;
            while (!connection.queue.isEmpty()) {
                l request = connection.queue.poll();
                connection.e.put(request.a, request);
            }
        }
    }
}
