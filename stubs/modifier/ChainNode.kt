// Stand-in for Compose UI's Modifier.Node under its shrunk name (modifier.ChainNode): the node base the
// project's modifier nodes extend, app.jobs.InputModifierBase.
package modifier

typealias ChainNode = app.jobs.InputModifierBase
