// Stand-in for Compose UI's node factory and setters (ComposeUiNode's companion) under the name nodes.NodeUpdaters:
// the same object as A0.i_2, whose upper-case names (CONSTRUCTOR, SET_*) callers of this name use.
package nodes

typealias NodeUpdaters = A0.i_2
