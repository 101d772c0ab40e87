package app.coroutines;

import kotlin.ResultKt;

/** The failure object Kotlin's result checks recognise (throwOnFailure rethrows its exception). */
final class FailureValues {
    private FailureValues() {
    }

    static Object of(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
