// Stands in for a Google API client connection of Play services' API manager (shrunk name m_2): its API client
// (b), and h, the step the manager posts to go on with the connection. Play services is a service that is not
// reached here, so h connects nothing.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public final class m_2 {
    public final Api.Client b;

    public m_2(Api.Client client) {
        this.b = client;
    }

    public void h() {
    }
}
