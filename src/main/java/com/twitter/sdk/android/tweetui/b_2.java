package com.twitter.sdk.android.tweetui;

/**
 * Base of the app's main-thread executors (mainthread.MainThreadRunner and mainthread.HandlerFactory),
 * each made with its kind.
 */
public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
