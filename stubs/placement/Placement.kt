// Stand-in names for Compose UI's placement types as shrunk code calls them: the placement scope (the same as
// app.layout.PlacementScope, with place and placeRelative at whole-pixel x and y) and a measured layout
// (layout.Placeable).
package placement

typealias PlacingScope = app.layout.PlacementScope

typealias LayoutPlaceable = layout.Placeable
