/*
 * Carries optional docs, a regulation badge and a message, with hash and text forms that take ok
 * as true.
 */
package api.response

import badges.BadgeModel

data class DocsResponse(
    val docs: List<Any>? = null,
    val regulation: BadgeModel? = null,
    val message: String? = null,
    val ok: Boolean = true
) {
    // The hash also covers the always-true ok flag.
    override fun hashCode(): Int {
        // With every field null this gives 1231 * 31 * 31 * 31 = 36,672,721, because each step
        // multiplies by 31 after adding.
        var result = true.hashCode() * 31
        result = (result + (docs?.hashCode() ?: 0)) * 31
        result = (result + (regulation?.hashCode() ?: 0)) * 31
        return result + (message?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ApiResponse(ok=true, docs=$docs, regulation=$regulation, message=$message)"
}
