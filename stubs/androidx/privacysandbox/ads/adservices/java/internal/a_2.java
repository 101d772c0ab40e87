// Stand-in for a shrunk helper class the shrinker merged into androidx.privacysandbox.ads.adservices.java.internal:
// g joins a prefix, a number and a suffix into one message.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
    private a_2() {}

    public static String g(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
