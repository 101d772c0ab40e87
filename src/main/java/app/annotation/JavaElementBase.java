/*
 * Empty abstract base that marks subclasses as Kotlin reflection Java structure elements.
 */
package app.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

public abstract class JavaElementBase implements JavaElement {
}
