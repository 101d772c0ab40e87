// Stand-in for Compose UI's shrunk y0.F_2 (androidx.compose.ui.layout.Placeable) and y0.E_2
// (Placeable.PlacementScope): the stand-in's layout.Placeable and app.layout.PlacementScope, which hold their
// shrunk members (F_2.m0 placeAt, e_2 its apparentToRealOffset; E_2.a marks a placeable as placed in the scope's
// motion frame of reference).
package y0

typealias F_2 = layout.Placeable

typealias E_2 = app.layout.PlacementScope
