/*
 * Parcelable.Creator shared by three state types and chosen by kind. Kind 0 reads a float into
 * ParcelableFloatState, kind 1 reads an int into ParcelableIntState, and any other value reads a
 * long into ParcelableLongState. newArray uses the same mapping, so the arrays it makes match the
 * objects createFromParcel builds.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValueCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableValueCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ParcelableFloatState(parcel.readFloat());
            case 1:
                return new ParcelableIntState(parcel.readInt());
            default:
                return new ParcelableLongState(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelableFloatState[size];
            case 1:
                return new ParcelableIntState[size];
            default:
                return new ParcelableLongState[size];
        }
    }
}
