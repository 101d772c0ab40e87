package utils.reflection

import reflection.ClassLookup

/** The class of this name, or null when it is not packaged. */
fun String.toClassOrNull(): Class<*>? = ClassLookup.findClass(this)
