package support

/** How a lazy value guards its initializer: Kotlin's own modes (synchronized, publication, none). */
typealias LazyMode = LazyThreadSafetyMode
