// Stand-in for Compose's boxed Dp under its shrunk name S0.d_2: a is the value in dp.
package S0

class d_2(@JvmField val a: Float)
