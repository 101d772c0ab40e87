// Stand-in for firebase-abt's component registrar (not served here; A/B testing is an analytics service): its
// component factory under the shrunk name a, which makes a plain component keeping the container it was made from.
package com.google.firebase.abt.component

import com.google.firebase.components.ComponentContainer

object AbtRegistrar {
    /** The A/B testing component, made from [container]. */
    class AbtComponent(val container: ComponentContainer)

    @JvmStatic fun a(container: ComponentContainer): Any = AbtComponent(container)
}
