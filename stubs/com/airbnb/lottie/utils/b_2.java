// Stands in for lottie's Logger under its shrunk name b_2: a is a debug line whose message the shrinker dropped
// (nothing is left to log), b = Logger.warning.
package com.airbnb.lottie.utils;

public final class b_2 {
    private b_2() {
    }

    public static void a() {
    }

    public static void b(String message) {
        Logger.warning(message);
    }
}
