// Stand-in for crashlytics' report JSON transform under its shrunk name (internal.model.serialization.b_2; crashlytics'
// internals are not on the class path): its report encoder (a), whose E writes a report as JSON, here through Gson.
package com.google.firebase.crashlytics.internal.model.serialization

import app.report.CrashReport
import com.google.gson.Gson

object b_2 {
    @JvmField
    val a = ReportEncoder()

    class ReportEncoder {
        private val gson = Gson()

        /** The report as a JSON text (encode). */
        fun E(report: CrashReport): String = gson.toJson(report)
    }
}
