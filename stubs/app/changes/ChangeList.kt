// Stand-in for Compose runtime's change list (app.changes.ChangeList): the changes a composition records for
// the applier. The composition stand-in applies nothing, so a list holds none.
package app.changes

class ChangeList
