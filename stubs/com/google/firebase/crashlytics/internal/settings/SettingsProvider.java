// Stands in for crashlytics' settings provider: the settings the crash handler reads (here whether crash
// reports are collected).
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
    boolean collectReports();
}
