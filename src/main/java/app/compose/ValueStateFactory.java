package app.compose;

import kotlin.jvm.functions.Function0;

public final class ValueStateFactory extends LocalValueFactory {
    @Override
    public final ComposeValue provideValue(Object initialValue) {
        ComposeValue composeValue;
        // The third argument is true exactly when initialValue is null.
        composeValue = new ComposeValue(this, initialValue, initialValue == null, null, false);
        return composeValue;
    }

    public ValueStateFactory(Function0 function0) {
        super(function0);
    }
}
