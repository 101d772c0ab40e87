// Stands in for a shrunk merged factory class (d_2) as the app's firebase component uses it: it hands out the
// value it was made with.
package androidx.media3.exoplayer.analytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class d_2 implements ComponentFactory<Object> {
    private final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
