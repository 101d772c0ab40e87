// Stand-in for Compose's Font(resource id) under this name: the stand-in's app.fonts.ResourceFonts.
package fontres

typealias FontResources = app.fonts.ResourceFonts
