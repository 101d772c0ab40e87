// Stand-in for Material 3's theme as the lowered code calls it (F_2.a, MaterialTheme with colour
// scheme, shapes and typography): the content is composed as it is.
package androidx.compose.material3

import androidx.compose.runtime.Composer

object F_2 {
    fun a(colorScheme: Any?, shapes: Any?, typography: Any?, content: () -> Unit) = content()

    @JvmStatic
    fun a(colorScheme: Any?, shapes: Any?, typography: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}
