// Stand-in for Compose's remembered composable lambda (rememberComposableLambda) under this name: the stand-in's
// lambdas.ComposableLambdas, which hands on to W.c_2.
package composable

typealias ComposableLambdas = lambdas.ComposableLambdas
