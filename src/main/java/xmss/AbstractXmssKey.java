/*
 * Abstract base joining c_2 with Encodable; IndexedKey extends it.
 */
package xmss;

import org.bouncycastle.util.Encodable;

public abstract class AbstractXmssKey extends com.twitter.sdk.android.core.models.c_2 implements Encodable {
}
