/*
 * Pairs a view model KClass with an initializer function. The constructor always stores
 * DefaultInitializer.instance, so every instance shares that one function no matter which class it
 * is given.
 */
package viewmodel;

import lifecycle.DefaultInitializer;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelInitializer<T> {
    public final KClass clazz;
    public final Function1 initializer;

    public ViewModelInitializer(KClass kClass) {
        DefaultInitializer defaultInitializer = DefaultInitializer.instance;
        this.clazz = kClass;
        initializer = defaultInitializer;
    }
}
