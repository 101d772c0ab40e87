package provider

import org.koin.core.context.GlobalContext
import takeover2.TakeoverLauncher

/**
 * The takeover launcher the app's Koin modules hold (one for the whole app, so each step's
 * takeover is offered once). Throws if Koin has not been started.
 */
object TakeoverProvider {
    @JvmStatic
    fun launcher(): Any = GlobalContext.get().get<TakeoverLauncher>()
}
