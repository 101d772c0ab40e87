// Stand-in for firebase's shrunk component factories (A5.e); kind 0 makes the library version of a library
// whose version the extractor reads from the app's Context.
package A5

import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent

class e(private val kind: Int, private val name: String, private val extractor: LibraryVersionComponent.VersionExtractor<Context>) :
    ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> a_2(name, extractor.extract(container.get(Context::class.java)))
        else -> throw IllegalStateException("e: unknown kind $kind")
    }
}
