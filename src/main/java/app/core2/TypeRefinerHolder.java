/*
 * One shared ModuleCapability labelled "KotlinTypeRefiner", created once at class load.
 */
package app.core2;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;

public abstract class TypeRefinerHolder {

    public static final ModuleCapability kotlinTypeRefiner = new ModuleCapability("KotlinTypeRefiner");
}
