/*
 * Function object that puts "(raw) " in front of a string.
 */
package app.types.attributes

object RawPrefixFunction : (String) -> String {

    override fun invoke(str: String): String {
        return "(raw) " + str
    }
}
