// Stand-in for firebase-sessions' component registrar (not served here; sessions is an analytics service): the
// factories of its six components under their shrunk names a to f. Each makes a plain component that keeps the
// container it was made from.
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer

object FirebaseSessionsRegistrar {
    /** A sessions component, made from [container]. */
    class SessionsComponent(val name: String, val container: ComponentContainer)

    @JvmStatic fun a(container: ComponentContainer): Any = SessionsComponent("a", container)
    @JvmStatic fun b(container: ComponentContainer): Any = SessionsComponent("b", container)
    @JvmStatic fun c(container: ComponentContainer): Any = SessionsComponent("c", container)
    @JvmStatic fun d(container: ComponentContainer): Any = SessionsComponent("d", container)
    @JvmStatic fun e(container: ComponentContainer): Any = SessionsComponent("e", container)
    @JvmStatic fun f(container: ComponentContainer): Any = SessionsComponent("f", container)
}
