package com.twitter.sdk.android.core.models;

/**
 * Base of image.cache.CacheFiles, which adds only static helpers; nothing is called on it.
 */
public abstract class g_2 {
}
