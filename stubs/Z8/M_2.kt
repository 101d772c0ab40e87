// Stand-in for kotlinx.coroutines' shrunk dispatcher holder (M_2: b = the I/O dispatcher); it hands
// on to the served Dispatchers.
package Z8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object M_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
