// Stand-ins for media3's shrunk data source exceptions (androidx.media3.datasource): the failures a
// read from a data source can end in, only named by the code's throws clauses.
package androidx.media3.datasource

import java.io.IOException

open class r_2(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

class a_2(message: String? = null, cause: Throwable? = null) : r_2(message, cause)

class B_2(message: String? = null, cause: Throwable? = null) : r_2(message, cause)

class d_2(message: String? = null, cause: Throwable? = null) : r_2(message, cause)

class u_2(message: String? = null, cause: Throwable? = null) : r_2(message, cause)

class y_2(message: String? = null, cause: Throwable? = null) : r_2(message, cause)
