// Stand-in for firebase-components' shrunk Dependency helpers (h_2): c is a required dependency on a type.
package com.google.firebase.components

object h_2 {
    @JvmStatic
    fun c(type: Class<*>): Dependency = Dependency.required(type)
}
