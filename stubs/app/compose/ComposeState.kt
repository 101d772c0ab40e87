// Stand-in for Compose runtime's parcelable mutable state (ParcelableSnapshotMutableState), which the
// app calls app.compose.ComposeState: the state the runtime's state factories make. It writes its value
// and the ordinal of its policy to a Parcel (0 never equal, 1 structural, 2 referential), the layout
// the app's StateParcelCreator reads back (its CREATOR once that file is in the build).
package app.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.SnapshotState

class ComposeState<T>(value: T, private val policy: SnapshotMutationPolicy<T>) : SnapshotState<T>(value, policy), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeInt(when (policy) {
            O.S_2.NEVER_EQUAL -> 0
            O.S_2.STRUCTURAL -> 1
            O.S_2.REFERENTIAL -> 2
            else -> throw IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported")
        })
    }
}
