// Stands in for the advertising-id service interface of Play services' ads-identifier library
// (com.google.android.gms.internal.ads_identifier.zzf), which no served library provides.
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    /** The advertising id. */
    String zzc() throws RemoteException;

    /** Whether the user limits ad tracking. */
    boolean zze() throws RemoteException;
}
