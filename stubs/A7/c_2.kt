// Stand-in for the shrunk Kotlin exception (A7.c_2) that lowered `when`s throw when no branch matched; the int
// argument is the shrinker's merge selector, and 0 (the only one the code passes) is NoWhenBranchMatchedException.
package A7

class c_2(kind: Int) : NoWhenBranchMatchedException()
