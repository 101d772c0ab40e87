// Stand-in for firebase-components' shrunk Component (a_2) as the lowered code builds it: b(type) starts a
// builder whose c is its kind (1: the component goes into a set), f its factory and a adds a dependency; b()
// builds the served Component, held in component.
package com.google.firebase.components

class a_2(@JvmField val component: Component<*>) {
    class Builder(private val type: Class<*>) {
        @JvmField
        var c = 0

        @JvmField
        var f: ComponentFactory<*>? = null

        private val dependencies = ArrayList<Dependency>()

        fun a(dependency: Dependency): Builder {
            dependencies.add(dependency)
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun b(): a_2 {
            val builder = if (c == 1) Component.intoSetBuilder(type as Class<Any>) else Component.builder(type as Class<Any>)
            for (dependency in dependencies) {
                builder.add(dependency)
            }
            builder.factory(checkNotNull(f) { "Missing required property: factory." } as ComponentFactory<Any>)
            return a_2(builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun b(type: Class<*>): Builder = Builder(type)
    }
}
