// Stand-in for androidx.core's WindowInsetsCompat under its shrunk name u0_2: the real class serves.
package androidx.core.view

typealias u0_2 = WindowInsetsCompat
