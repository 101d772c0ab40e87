/*
 * An abstract Binder base for the same interface as the proxy. Its only member is a static int
 * constant, set to 0 in a static initializer.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

import com.google.android.gms.internal.ads_identifier.zzf;

public abstract class AdvertisingIdServiceStub extends Binder implements zzf, IInterface {
    public static final int marker;

    static {
        marker = 0;
    }
}
