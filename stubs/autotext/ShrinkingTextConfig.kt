// Stand-in for the auto-size text's settings as shrunk code reads them: how much the font shrinks a step and the
// smallest size it shrinks to (packed sp sizes).
package autotext

class ShrinkingTextConfig(@JvmField val stepSize: Long, @JvmField val minSize: Long)
