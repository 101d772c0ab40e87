// Stand-in names for Compose's font style and font synthesis values (the stand-in's L0.t_2 and L0.u_2, each an int
// in a): the same classes, as app.text.font.FontStyle and FontSynthesis.
package app.text.font

typealias FontStyle = L0.t_2
typealias FontSynthesis = L0.u_2
