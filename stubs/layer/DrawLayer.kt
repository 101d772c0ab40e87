// Stand-in for Compose UI's graphics layer (shrunk into the layer package): a layer a coordinator may draw
// into; nothing is recorded here.
package layer

class DrawLayer
