// Stand-in for Compose's shrunk outline class i0.I_2 (Outline): the shape a layout's bounds take.
package i0

abstract class I_2
