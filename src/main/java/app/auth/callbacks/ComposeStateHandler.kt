/*
 * Handles three Compose-side events against one MutableState. Num 0 loads an optional admin Koin
 * module by reflection and then sets the state to true. Num 1 stores a copy of a new
 * Configuration. Any other number draws content only while the state holds true, so a state shared
 * with num 0 keeps the content hidden until the module is loaded.
 */
package app.auth.callbacks

import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import org.koin.core.context.GlobalContext as KoinHolder
import org.koin.core.module.Module
import utils.reflection.toClassOrNull

class ComposeStateHandler(val state: MutableState<Any?>,val num: Int) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when(num) {
        0 -> {
            // The key is only cast, so an argument that is not an Int throws ClassCastException.
            val key = p as Int
            // The admin module is optional and only loaded when its class is on the classpath
            val class_ = "com.garrevio.admin.misc.AdminKoinModuleKt".toClassOrNull()
            val field = class_?.getDeclaredField("adminModule")
            field?.isAccessible = true
            val classDetails = class_?.toString() ?: ""
            Log.e("adminModuleClass", classDetails)
            val fieldDetails = field?.toString() ?: ""
            Log.e("adminModuleField", fieldDetails)
            // get(null) reads the field without an instance, which works only because adminModule
            // is looked up as a static field.
            val module = field?.get(null) as Module
            KoinHolder.loadKoinModules(module, false)
            state.value = true
            Unit
        }

        1 -> {
            val state = state
            val configuration = p as Configuration
            // Holds a copy, so later changes to the passed Configuration object do not alter the
            // stored value.
            state.value = Configuration(configuration)
            Unit
        }
        else -> {
            val state = state
            val scope = p as ContentDrawScope
            // The Boolean cast requires the state to hold a Boolean; when it holds false, nothing
            // is drawn.
            if (state.value as Boolean) scope.drawContent()
            Unit
        }
    }
}
