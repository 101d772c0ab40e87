// Stand-in for a shrunk progress-overlay holder (ProgressOverlay): the overlay view that is shown
// while work runs.
package widgets

import android.view.View

class ProgressOverlay(@JvmField val overlayView: View)
