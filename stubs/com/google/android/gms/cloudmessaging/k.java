// Stands in for gms' MessengerIpcClient connection under its shrunk name k: its state (a: 0 unbound, 1 binding,
// 2 bound, 3 unbinding, 4 unbound for good), the service's messenger (c), the pending requests by id (e) and the
// client it belongs to (f, whose c is its executor). a(code, message) fails every pending request and ends the
// connection; c() ends an idle connection.
package com.google.android.gms.cloudmessaging;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;

import exception.AppException;

public class k {
    /** The client: c is the executor its requests are sent on. */
    public static final class Client {
        public final Object c;

        public Client(Object executor) {
            this.c = executor;
        }
    }

    public int a;
    public Object c;
    public final SparseArray<l> e = new SparseArray<>();
    public final ArrayDeque<l> queue = new ArrayDeque<>();
    public final Client f;

    public k(Client client) {
        this.f = client;
    }

    public synchronized void a(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected: " + message);
        AppException failure = new AppException(message, null);
        for (l pending : queue) pending.c(failure);
        queue.clear();
        for (int i = 0; i < e.size(); i++) e.valueAt(i).c(failure);
        e.clear();
        a = 4;
    }

    public synchronized void c() {
        if (a == 2 && queue.isEmpty() && e.size() == 0) {
            a = 3;
        }
    }
}
