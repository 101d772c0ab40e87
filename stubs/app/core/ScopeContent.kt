// Stand-in for the type of a shrunk Compose scoped content block: composes with its scope.
package app.core

import androidx.compose.runtime.Composer

typealias ScopeContent = Function3<Any?, Composer, Int, Any?>
