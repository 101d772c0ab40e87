package lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * The initializer a view model class gets when none is given: it builds nothing (null), so a
 * factory asked for that class reports that no initializer was set.
 */
public final class DefaultInitializer implements Function1<CreationExtras, Object> {
    public static final DefaultInitializer instance = new DefaultInitializer();

    private DefaultInitializer() {
    }

    @Override
    public Object invoke(CreationExtras extras) {
        return null;
    }
}
