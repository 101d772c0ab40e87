package app.menu

/**
 * Maps the text action codes (1 copy, 2 paste, 3 cut, 4 select all) to their menu item ids, which
 * are also their order in the menu.
 */
object IdMapper {
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
