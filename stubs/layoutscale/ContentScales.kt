// Stands in for Compose UI's default content scale under the name the code gives it (app.layout.ContentScales).
package layoutscale

typealias ContentScales = app.layout.ContentScales
