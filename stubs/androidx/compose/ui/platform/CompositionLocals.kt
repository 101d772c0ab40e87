// Stand-in for Compose UI's Android composition locals (androidx.compose.ui.platform): the context,
// configuration and density a ComposeView provides; AndroidCompositionLocals_androidKt holds them
// under the shrunk names (a configuration, b context).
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

val LocalDensity: ProvidableCompositionLocal<Density> = L0_2 { error("CompositionLocal LocalDensity not present") }.typed()
