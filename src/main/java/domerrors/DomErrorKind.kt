package domerrors

/**
 * A kind of DOM error a public-key credential call can end with; type names it, and the
 * credential exceptions append it to their own type after a slash.
 */
abstract class DomErrorKind(val type: String)
