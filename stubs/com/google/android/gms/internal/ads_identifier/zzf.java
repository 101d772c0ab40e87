// Stands in for the advertising-id service interface of Play services' ads-identifier library under its shrunk
// name zzf (the library is not on the class path): zzc gives the advertising id, zze whether ad tracking is
// limited, both answered by the service behind the binder.
package com.google.android.gms.internal.ads_identifier;

import android.os.RemoteException;

public interface zzf {
    String zzc() throws RemoteException;

    boolean zze() throws RemoteException;
}
