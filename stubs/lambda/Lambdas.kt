// Stands in for Compose's composable lambdas under the package name the code gives them (lambdas.ComposableLambdas),
// and the content of a saveable state provider: a composable taking the state holder.
package lambda

import androidx.compose.runtime.Composer

typealias ComposableLambdas = lambdas.ComposableLambdas

typealias ContentBlock = Function3<Any?, Composer, Int, Any?>
