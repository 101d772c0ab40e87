// Stand-in for Tink's shrunk FIPS settings (DebugFlags): whether only FIPS-approved primitives may
// be used (off unless set) and the logger its checks report to.
package crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger

object DebugFlags {
    @JvmField
    val fipsRequired = AtomicBoolean(false)

    @JvmField
    val logger: Logger = Logger.getLogger("crypto.DebugFlags")
}
