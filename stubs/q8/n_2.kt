// Stand-in for kotlin-reflect's shrunk MemberSignature (q8.n_2), whose factories the served kotlin-reflect does
// not let callers reach: a member's JVM signature as one string.
package q8

data class n_2(@JvmField val a: String)
