// Stand-in for Compose UI's InspectableValue (androidx.compose.ui.platform): a value the layout
// inspector can show; no inspector runs here, so it names nothing beyond the type.
package androidx.compose.ui.platform

interface InspectableValue
