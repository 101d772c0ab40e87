/*
 * Holds one shared instance of itself and one shared RequestCounter, both made at class load.
 */
package app.core2;

public final class SingletonHolder {

    public static final SingletonHolder defaultInstance = new SingletonHolder();

    public static final RequestCounter fallbackInstance = new RequestCounter();
}
