package adapter;

/**
 * The compiler's cast check for a value whose type can only be null: any other value fails the
 * cast.
 */
public final class TweetFeedAdapter$$ExternalSyntheticThrowCCEIfNotNull1 {

    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
