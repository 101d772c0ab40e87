// Stands in for crashlytics' shrunk report-with-session class (internal.common.a_2; crashlytics' internals are not on
// the class path): the report (a), the id of the session it belongs to (b) and the file it was read from (c).
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public final class a_2 {
    public final Object a;
    public final String b;
    public final File c;

    public a_2(Object report, String sessionId, File reportFile) {
        this.a = report;
        this.b = sessionId;
        this.c = reportFile;
    }
}
