// Stands in for crashlytics' file-backed queue (its internals are not on the class path): only the reader type the
// code implements, called with each element's stream (i_2) and length.
package com.google.firebase.crashlytics.internal.metadata;

import java.io.IOException;

public final class QueueFile {
    private QueueFile() {
    }

    public interface ElementReader {
        void read(i_2 element, int length) throws IOException;
    }
}
