/*
 * Stateless subclass of i_2 with a single shared INSTANCE.
 */
package reflect.descriptors;

import com.twitter.sdk.android.tweetcomposer.i_2;

public final class NullableNone extends i_2 {

    public static final NullableNone INSTANCE = new NullableNone();
}
