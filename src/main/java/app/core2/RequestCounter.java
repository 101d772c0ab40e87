package app.core2;

/**
 * The fallback instance SingletonHolder keeps beside its default one; nothing reads it yet, so it
 * carries no state.
 */
public final class RequestCounter {
}
