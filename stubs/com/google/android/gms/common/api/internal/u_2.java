// Stands in for Play services' sign-in coordinator (shrunk name u_2) as far as the merged runnable tells its
// callback (k) the outcome of a sign-in, as a ConnectionResult (a).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class u_2 {
    /** Told the outcome of the sign-in. */
    public interface Callback {
        void a(ConnectionResult result);
    }

    public final Callback k;

    public u_2(Callback callback) {
        this.k = callback;
    }
}
