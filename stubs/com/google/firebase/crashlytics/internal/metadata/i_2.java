// Stands in for crashlytics' shrunk element stream (metadata.i_2): the bytes of one element of its queue file.
package com.google.firebase.crashlytics.internal.metadata;

import java.io.InputStream;

public abstract class i_2 extends InputStream {
}
