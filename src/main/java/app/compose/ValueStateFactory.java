/*
 * Composition local whose default comes from the function handed to the superclass. provideValue
 * wraps the given value in a ProvidedValue and passes true as the third argument exactly when the
 * value is null.
 */
package app.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function0;

public final class ValueStateFactory extends ProvidableCompositionLocal {
    @Override
    public final ProvidedValue provideValue(Object initialValue) {
        ProvidedValue composeValue;
        composeValue = new ProvidedValue(this, initialValue, initialValue == null, null, false);
        return composeValue;
    }

    public ValueStateFactory(Function0 function0) {
        super(function0);
    }
}
