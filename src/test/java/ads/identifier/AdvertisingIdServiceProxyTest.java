/*
 * Runs AdvertisingIdServiceProxy against an in-process Binder service under Robolectric, checking
 * that values come back through the reply parcel and that an exception written by the service is
 * thrown to the caller.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    /**
     * Must match the token the caller writes, because onTransact checks it with enforceInterface
     * before it reads anything.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * The service side in the same process; transaction 2 echoes the flag it is sent, 3 fails.
     */
    private static final class Service extends AdvertisingIdServiceStub {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public String zzc() {
            return "38400000-8cf0-11bd-b23e-10b96e40000d";
        }

        @Override
        public boolean zze() {
            return true;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // Code 3 writes an exception in place of a result, so the proxy is expected to throw
            // it instead of reading a value.
            if (code == 3) {
                reply.writeException(new SecurityException("not allowed"));
                return true;
            }
            reply.writeNoException();
            if (code == 1) {
                reply.writeString(zzc());
            } else {
                // Any code other than 1 and 3 answers with the int read from the request, so the
                // flag the proxy gets back is the one it sent; zze is not consulted here.
                reply.writeInt(data.readInt());
            }
            return true;
        }
    }

    @Test
    public void proxyReadsIdAndLimitFlagFromTheService() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new Service());
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.zzc());
        assertTrue(proxy.zze());
    }

    @Test
    public void exceptionWrittenByTheServiceIsRethrown() {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new Service());
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DESCRIPTOR);
        // The interface token is written first so that enforceInterface accepts the request and
        // the SecurityException comes from the code-3 branch.
        assertThrows(SecurityException.class, () -> proxy.transact(request, 3));
    }
}
