/*
 * Supplies a fallback when Compose has no Koin context: it fetches the global Koin, logs an INFO
 * warning on every call, and returns either Koin itself (kind 0) or its root scope (any other
 * kind). It throws if Koin was never started, and the companion holds one instance of each kind.
 */
package koin.compose

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level as LogLevel

/**
 * Default Koin context getter - with logging
 */
class DefaultKoinContextGetter(
  private val kind: Int,
) : () -> Any {

  @OptIn(KoinInternalApi::class)
  override fun invoke(): Any {
    val koin = GlobalContext.getOrNull()
      ?: throw IllegalStateException("KoinApplication has not been started")

    koin.logger.log(
      LogLevel.INFO,
      "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\n" +
        "Use KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
    )
    return when (kind) {
      0 -> koin
      else -> koin.scopeRegistry.rootScope
    }
  }

  companion object {

    val defaultKoinContextLookup = DefaultKoinContextGetter(0)

    val koinContextLookupWithValue = DefaultKoinContextGetter(1)
  }
}
