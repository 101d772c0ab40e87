// Stand-in for Compose foundation's shrunk C.P_2 (LazyGridState) as the item provider and scroll lambdas read it:
// the stand-in's app.core.GridState, with c its scroll position's nearest range of item indices (f), i the item
// index a scroll request lands on and r.j the jump to it.
package C

typealias P_2 = app.core.GridState
