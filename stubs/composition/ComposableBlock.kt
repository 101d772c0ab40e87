// Stand-in name for Compose's composable lambda class (androidx.compose.runtime.internal.ComposableLambda): the
// same class, as composition.ComposableBlock.
package composition

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
