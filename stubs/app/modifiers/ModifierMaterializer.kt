// Stand-in for Compose UI's materializeModifier under the name app.modifiers.ModifierMaterializer: the stand-in's
// b0.d_2 (materialize: the modifier a node gets, the modifier itself, since no composed modifiers are used).
package app.modifiers

typealias ModifierMaterializer = b0.d_2
