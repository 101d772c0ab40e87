// Stands in for Play feature delivery's installed-module entry (shrunk): a module's id and whether
// it is enabled.
package modules

class ModuleInfo(val id: Long, val enabled: Boolean)
