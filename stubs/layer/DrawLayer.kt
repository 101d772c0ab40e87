// Stand-in for Compose UI's graphics layer (shrunk into the layer package): a layer a coordinator may draw
// into, the stand-in's l0.b_2.
package layer

typealias DrawLayer = l0.b_2
