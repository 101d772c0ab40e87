/*
 * Calls a remote service through a Binder proxy. Each query writes the interface token into a
 * fresh request parcel, sends it through transact under a fixed transaction code, reads one value
 * from the reply, and recycles the reply. zzc uses code 1 and reads a string. zze uses code 2 and
 * reads an int as a boolean.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zzf;

public final class AdvertisingIdServiceProxy implements zzf, IInterface {
    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the request synchronously (flag 0) and returns the reply, which the caller must
     * recycle. readException rethrows any exception the remote side wrote into the reply. The
     * request parcel is recycled in every case. The reply is recycled here only when a
     * RuntimeException escapes.
     */
    public final Parcel transact(Parcel parcel, int n) throws RemoteException {
        Parcel newParcel = Parcel.obtain();
        try {
            this.remote.transact(n, parcel, newParcel, 0);
            newParcel.readException();
            return newParcel;
        } catch (RuntimeException e) {
            newParcel.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final String zzc() throws RemoteException {
        Parcel parcel;
        Parcel parcel2;
        parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        parcel2 = this.transact(parcel, 1);
        String readString = parcel2.readString();
        parcel2.recycle();
        return readString;
    }

    public final boolean zze() throws RemoteException {
        Parcel parcel;
        Parcel parcel2;
        parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int n = AdvertisingIdServiceStub.marker;
        // Writes a single int argument of 1 after the token. The reply int counts as true for any
        // nonzero value, so only 0 gives false.
        parcel.writeInt(1);
        parcel2 = this.transact(parcel, 2);
        int i = parcel2.readInt();
        boolean bl = true;
        parcel2.recycle();
        if (i == 0) {
            bl = false;
        }
        return bl;
    }
}
