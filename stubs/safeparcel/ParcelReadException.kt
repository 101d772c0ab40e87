// Stands in for gms's SafeParcelReader.ParseException under the name the code gives it: a parcel that cannot be
// read, with the parcel's position and size in its message.
package safeparcel

import android.os.Parcel

class ParcelReadException(message: String, parcel: Parcel) :
    RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")
