// Stand-in for Compose's remembered composable lambda (rememberComposableLambda) under this name:
// hands on to the Compose stand-in's W.c_2.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda = W.c_2.c(key, composer, block)
}
