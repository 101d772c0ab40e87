// Stands in for media3's FlagSet under its shrunk name n_2: the FlagSet stand-in.
package androidx.media3.common

typealias n_2 = FlagSet
