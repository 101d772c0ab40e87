package results;

import kotlin.ResultKt;

/**
 * For the coroutine bodies the decompiler left as plain code: a resumed value that is a failed
 * Result rethrows its exception, any other value passes.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
