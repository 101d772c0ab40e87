package support;

import kotlin.Unit;

/** The app's name for Kotlin's Unit: INSTANCE and value are Unit itself. */
public final class KotlinUnit {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit value = Unit.INSTANCE;

    private KotlinUnit() {
    }
}
