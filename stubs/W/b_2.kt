// Stand-in for Compose's shrunk composable-lambda names in W: b_2 is the composable lambda class,
// c_2.c makes one for a key while composing.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias b_2 = ComposableLambda

object c_2 {
    @JvmStatic
    fun c(key: Int, composer: Composer, block: Any): ComposableLambda = ComposableLambda(key, block, true)

    // The same member under the descriptive names the app's files call it by.
    @JvmStatic fun rememberLambda(key: Int, composer: Composer, block: Any): ComposableLambda = c(key, composer, block)
    @JvmStatic fun rememberBlock(key: Int, composer: Composer, block: Any): ComposableLambda = c(key, composer, block)
    @JvmStatic fun rememberScopedBlock(key: Int, composer: Composer, block: Any): ComposableLambda = c(key, composer, block)
}
