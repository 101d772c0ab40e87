// Stand-in names for Compose UI's transformed text and its offset mapping as visual transformations make them:
// the same classes, as app.ui3.FilteredText and app.ui3.OffsetMappings.
package app.ui3

typealias FilteredText = androidx.compose.ui.text.input.TransformedText
typealias OffsetMappings = androidx.compose.ui.text.input.OffsetMapping
