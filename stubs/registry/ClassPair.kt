// Stands in for a registry entry of glide's under the name the code gives it: a pair of classes, the one handled
// (left) and the one it is turned into (right).
package registry

class ClassPair(@JvmField val left: Class<*>, @JvmField val right: Class<*>)
