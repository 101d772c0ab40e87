// Stand-in for Compose's composable lambdas under these names: the lambda class and its remembered
// and created forms, handing on to the Compose stand-in (androidx.compose.runtime.internal, W.c_2).
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda = W.c_2.c(key, composer, block)

    @JvmStatic
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda = W.c_2.c(key, composer, block)
}
