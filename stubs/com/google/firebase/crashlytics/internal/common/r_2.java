// Stands in for crashlytics' core under its shrunk name r_2: a = the background step that, with the app's
// settings, writes what was recorded (no reports leave the device here; the step only marks that it ran).
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class r_2 {
    public volatile boolean reportsWritten;

    public static void a(r_2 core, SettingsProvider settings) {
        core.reportsWritten = settings.collectReports();
    }
}
