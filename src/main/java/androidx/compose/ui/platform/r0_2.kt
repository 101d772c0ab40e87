package androidx.compose.ui.platform

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.eventhub.model.Item
import app.tracking.EventHubViewModel
import features.side_menu.data.SideMenuItem
import features.side_menu.ui.fragments.SideMenuCompatFragment
import koin.appModules
import logger.KoinLogger
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication

/**
 * The app's one-argument lambdas in one class; kind selects the body and target is what it
 * works on. 18: an event hub item was pressed (target the [EventHubViewModel]): its tracking is
 * sent. 23: a side menu item was pressed (target the [SideMenuCompatFragment]). 28: the Koin
 * application declaration (target the application's [Context]): logs to Logcat and loads the
 * app's modules.
 */
class r0_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            18 -> {
                val viewModel = target as EventHubViewModel
                val item = p as Item
                viewModel.viewModelScope.launch { viewModel.trackDeeplink(item) }
            }
            23 -> (target as SideMenuCompatFragment).handleMenuItem(p as SideMenuItem)
            28 -> {
                val app = p as KoinApplication
                app.logger(KoinLogger())
                app.modules(appModules(target as Context))
            }
            else -> throw IllegalStateException("r0_2 has no kind $kind")
        }
    }
}
