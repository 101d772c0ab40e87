// Stand-in for navigation's shrunk NavArgument (O1.e): b tells whether the argument may be null, c whether it
// has a default value.
package O1

class e(@JvmField val b: Boolean, @JvmField val c: Boolean)
