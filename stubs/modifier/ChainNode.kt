// Stand-in for Compose UI's Modifier.Node under its shrunk names (modifier.ChainNode, modifier.ModifierNode): the
// node base the project's modifier nodes extend, app.jobs.InputModifierBase.
package modifier

typealias ChainNode = app.jobs.InputModifierBase

typealias ModifierNode = app.jobs.InputModifierBase
