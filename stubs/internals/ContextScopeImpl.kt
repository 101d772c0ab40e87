// Stand-in for kotlinx.coroutines' internal ContextScope (shrunk): a coroutine scope over a given context, the
// stand-in's app.scopes.ContextScope.
package internals

typealias ContextScopeImpl = app.scopes.ContextScope
