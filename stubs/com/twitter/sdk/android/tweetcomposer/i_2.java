// Stands in for com.twitter.sdk.android.tweetcomposer.i_2, a class the shrinker merged from several
// library classes. Written here: its role as the common base of the class-lookup results in
// reflect.descriptors (found descriptor, none, synthetic none). Its static helpers belong to the
// callers that use them.
package com.twitter.sdk.android.tweetcomposer;

public abstract class i_2 {
}
