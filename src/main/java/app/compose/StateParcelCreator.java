/*
 * Recreates a ComposeState from a parcel by reading the stored value with a class loader, then an
 * int that picks the snapshot mutation policy. Both createFromParcel overloads go through
 * readStateFromParcel, and the one-argument form passes no loader.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

import O.S_2;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class StateParcelCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return readStateFromParcel(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readStateFromParcel(parcel, null);
    }


    public static ComposeState readStateFromParcel(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's own loader, so readValue still has a loader for
        // class lookups.
        ClassLoader effectiveLoader = (loader == null) ? StateParcelCreator.class.getClassLoader() : loader;
        Object value = parcel.readValue(effectiveLoader);

        // Read after the value, so the parcel must hold the value first and the policy int second.
        int policyOrdinal = parcel.readInt();

        SnapshotMutationPolicy policy;
        // Any int outside 0 to 2, such as 3 or -1, stops the restore with IllegalStateException;
        // no policy is picked as a fallback.
        switch (policyOrdinal) {
            case 0:
                policy = S_2.NEVER_EQUAL;
                break;
            case 1:
                policy = S_2.STRUCTURAL;
                break;
            case 2:
                policy = S_2.REFERENTIAL;
                break;
            default:
                String message = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(
                        policyOrdinal,
                        "Unsupported MutableState policy ",
                        " was restored");
                throw new IllegalStateException(message);
        }

        return new ComposeState(value, policy);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComposeState[size];
    }
}
