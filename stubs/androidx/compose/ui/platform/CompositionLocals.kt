// Stand-in for Compose UI's Android composition locals (androidx.compose.ui.platform): the context,
// configuration and density a ComposeView provides; AndroidCompositionLocals_androidKt holds the
// first two under the shrunk names (a configuration, b context), l0_2 the density (f).
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import O.L0_2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

object AndroidCompositionLocals_androidKt {
    @JvmField
    val a: L0_2 = L0_2 { error("CompositionLocal LocalConfiguration not present") }

    @JvmField
    val b: L0_2 = L0_2 { error("CompositionLocal LocalContext not present") }
}

val LocalContext: ProvidableCompositionLocal<Context> = AndroidCompositionLocals_androidKt.b.typed()

val LocalConfiguration: ProvidableCompositionLocal<Configuration> = AndroidCompositionLocals_androidKt.a.typed()

/** More composition locals under their shrunk holder: f is the density. */
object l0_2 {
    @JvmField
    val f: L0_2 = L0_2 { error("CompositionLocal LocalDensity not present") }

    /** ProvideCommonCompositionLocals: [content] composes with the owner view's density in force. */
    @JvmStatic
    fun a(owner: s_2, uriHandler: c0_2, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val resources = owner.resources
        @Suppress("UNCHECKED_CAST")
        O.d_2.provideLocal(f.provides(Density(resources.displayMetrics.density, resources.configuration.fontScale)),
            content as Function2<androidx.compose.runtime.Composer, Int, Any?>, composer, 0)
    }
}

val LocalDensity: ProvidableCompositionLocal<Density> = l0_2.f.typed()
