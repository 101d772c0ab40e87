package navigation

/**
 * The navigator names already read from each navigator class's @Navigator.Name, so the
 * annotation is looked up once per class.
 */
object NavigatorNameCache {
    @JvmField
    val names = HashMap<Class<*>, String>()
}
