// Stands in for Play feature delivery's split-install request builder (shrunk): the modules and the
// languages a request asks for, as plain lists.
package modules

class ModuleState(val modules: List<*>, val languages: List<*>)
