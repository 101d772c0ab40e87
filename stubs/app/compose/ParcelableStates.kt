// Stand-in for Compose runtime's parcelable number states (ParcelableSnapshotMutableFloatState, ...Int...,
// ...Long...), which the app calls ParcelableFloatState, ParcelableIntState and ParcelableLongState:
// each writes its value to a Parcel, and ParcelableValueCreator of the same kind reads it back.
package app.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.structuralEqualityPolicy

class ParcelableFloatState(value: Float) : SnapshotState<Float>(value, structuralEqualityPolicy()), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeFloat(value)

    companion object {
        @JvmField
        val CREATOR = ParcelableValueCreator(0)
    }
}

class ParcelableIntState(value: Int) : SnapshotState<Int>(value, structuralEqualityPolicy()), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)

    companion object {
        @JvmField
        val CREATOR = ParcelableValueCreator(1)
    }
}

class ParcelableLongState(value: Long) : SnapshotState<Long>(value, structuralEqualityPolicy()), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(value)

    companion object {
        @JvmField
        val CREATOR = ParcelableValueCreator(2)
    }
}
