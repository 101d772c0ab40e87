// Stands in for play core's FakeSplitInstallManager under its shrunk name a_2: its listener registry (f) and the
// update listeners it holds (g).
package com.google.android.play.core.splitinstall.testing;

import java.util.HashSet;
import java.util.Set;

import install.ListenerRegistry;

public final class a_2 {
    public final ListenerRegistry f = new ListenerRegistry();
    public final Set<Object> g = new HashSet<>();
}
