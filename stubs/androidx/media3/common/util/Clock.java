// Stand-in for media3's Clock (androidx.media3.common.util): the time source an analytics collector is made with;
// the app only hands it on.
package androidx.media3.common.util;

public interface Clock {
}
