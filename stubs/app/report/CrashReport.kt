// Stand-in for Crashlytics' report model (CrashlyticsReport, shrunk): the report a crash serializer turns into
// JSON; callers only hand it on.
package app.report

abstract class CrashReport
