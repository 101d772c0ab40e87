// Part of the SuspendLambdaBase stand-in: the bare failure value a suspend body gets for a failed result
// (the Kotlin runtime makes it through kotlin.ResultKt.createFailure, which Kotlin code may not call).
package coroutines;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    public static Object of(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
