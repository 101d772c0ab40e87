// Stand-in for a shrunk library input stream (M2.d_2); it reads through to the stream it wraps.
package M2

import java.io.FilterInputStream
import java.io.InputStream

open class d_2(input: InputStream) : FilterInputStream(input)
