// Stand-in for Compose UI's composition-local consumer node (CompositionLocalConsumerModifierNode) as shrunk code
// names it: a node that reads composition locals where it is attached.
package nodes

interface LocalNode
