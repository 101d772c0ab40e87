package support;

import kotlin.Lazy;

/** A lazy value the app builds itself (see SynchronizedLazy). */
public interface Lazy2 extends Lazy {
}
