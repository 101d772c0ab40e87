/*
 * Stateless subclass of i_2 with a single shared INSTANCE.
 */
package reflect.descriptors;

import com.twitter.sdk.android.tweetcomposer.i_2;

public final class OptionalNone extends i_2 {

    public static final OptionalNone INSTANCE = new OptionalNone();
}
